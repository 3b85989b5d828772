// Stand-in for Google Play services' ObjectWrapper: a local object passed across a binder call.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObjectWrapper extends Binder implements IInterface {
    public final Object wrapped;

    public RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
