// Stand-in for the Google Mobile Ads SDK's remote ad event listener proxy.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventListenerProxy extends BaseProxy {
    public EventListenerProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public void sendTransaction(Parcel data, int code) throws RemoteException {
        send(asBinder(), data, code, 0);
    }
}
