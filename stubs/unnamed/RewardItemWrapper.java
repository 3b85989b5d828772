// Stand-in for the Google Mobile Ads SDK's local reward item, sent to remote listeners as a binder.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class RewardItemWrapper extends Binder implements IInterface {
    public final String type;
    public final int amount;

    public RewardItemWrapper(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
