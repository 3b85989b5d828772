// Stand-in for the Google Mobile Ads SDK's remote reward item (a binder interface).
package unnamed;

import android.os.IInterface;

public abstract class RewardInfo implements IInterface {
    public String type;
    public int amount;
}
