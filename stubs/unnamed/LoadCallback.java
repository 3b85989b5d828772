// Stand-in for the Google Mobile Ads SDK's remote ad load callback (a binder interface).
package unnamed;

import android.os.RemoteException;

public interface LoadCallback {
    void onFailure(AdErrorInfo error) throws RemoteException;

    void onFailureCode(int code) throws RemoteException;

    void onComplete() throws RemoteException;
}
