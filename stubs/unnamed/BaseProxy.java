// Stand-in for Google Play services' binder proxy base (the class the Google Mobile Ads SDK's
// remote interfaces extend): starts parcels with the interface token and sends transactions.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    public final void transact(Parcel data, int code) {
        sendQuietly(remote, data, code, 0);
    }

    public final void transactOneWay(Parcel data, int code) {
        sendQuietly(remote, data, code, IBinder.FLAG_ONEWAY);
    }

    /** Sends data (recycled afterwards) and, for a two-way call, reads the remote exception. */
    static void send(IBinder remote, Parcel data, int code, int flags) throws RemoteException {
        Parcel reply = flags == 0 ? Parcel.obtain() : null;
        try {
            remote.transact(code, data, reply, flags);
            if (reply != null) {
                reply.readException();
            }
        } finally {
            data.recycle();
            if (reply != null) {
                reply.recycle();
            }
        }
    }

    /** For callers that declare no RemoteException: a failed call is logged and dropped. */
    static void sendQuietly(IBinder remote, Parcel data, int code, int flags) {
        try {
            send(remote, data, code, flags);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
