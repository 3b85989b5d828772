// Stand-in for the Google Mobile Ads SDK's remote reward listener proxy.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardListenerProxy extends BaseProxy {
    public RewardListenerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public void sendTransaction(Parcel data, int code) throws RemoteException {
        send(asBinder(), data, code, 0);
    }
}
