/*
 * Issues binder calls through the base class: disconnect transacts an obtained parcel with code 1,
 * and sendStatus first writes the error into it and uses code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ConnectionProxy extends BaseProxy implements RemoteService {

  @Override
  public final void disconnect() {
    transact(obtainParcel(), 1);
  }

  @Override
  public final void sendStatus(AdError adError) {
    Parcel parcel = obtainParcel();
    ParcelWriter.writeError(parcel, adError);
    transact(parcel, 2);
  }

  public ConnectionProxy(IBinder binder, String token, int markerId) {
    super(binder, token, markerId);
  }
}
