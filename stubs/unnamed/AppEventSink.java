// Stand-in for the Google Mobile Ads SDK's remote app event listener (a binder interface).
package unnamed;

import android.os.RemoteException;

public interface AppEventSink {
    void deliver(AppEventData event) throws RemoteException;
}
