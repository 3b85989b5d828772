// Stand-in for Google Play services' IObjectWrapper binder interface.
package unnamed;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
