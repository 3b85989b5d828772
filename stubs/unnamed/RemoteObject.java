// Stand-in for Google Play services' IObjectWrapper as a native ad's media view (a binder
// interface).
package unnamed;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
