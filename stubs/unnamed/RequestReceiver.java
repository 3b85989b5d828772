// Stand-in for a Google Mobile Ads SDK remote request receiver (a binder interface).
package unnamed;

import android.os.RemoteException;

public interface RequestReceiver {
    void onRequest(Object request) throws RemoteException;
}
