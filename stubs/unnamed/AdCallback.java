// Stand-in for the Google Mobile Ads SDK's remote full-screen ad callback (a binder interface).
package unnamed;

import android.os.RemoteException;

public interface AdCallback {
    void notifyOpened() throws RemoteException;

    void notifyClicked() throws RemoteException;

    void notifyAfterClick() throws RemoteException;

    void notifyReward(RewardItemWrapper reward) throws RemoteException;
}
