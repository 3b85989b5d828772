/*
 * On each new visibility flag, decrypts the current entry's password with a key derived from the
 * entry, then passes it through DetailAppTrashActivity.maskPassword before showing it.
 */
package unnamed;

import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;
import com.dorlalin.prilock.utils.ProtectUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveData handler of a screen; type 1 is the trash detail's password visibility: the decrypted
 * password is shown as it is or masked.
 */
public final class ActivityCallback implements Function1<Object, Unit> {
    public final int type;
    public final DetailAppTrashActivity activity;

    public ActivityCallback(int type, DetailAppTrashActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        switch (type) {
            case 1:
                // The entry is read on every call, so whichever entry the view model holds at that
                // moment is shown.
                AppTrashItem entry = activity.detailAppTrashViewModel.entry;
                ProtectUtil util = ProtectUtil.INSTANCE;
                // Decryption runs again on every toggle, with getKey applied to entry.key first;
                // value must be a Boolean, or the cast fails.
                activity.tvPassword.setText(DetailAppTrashActivity.maskPassword(
                        util.decrypt(entry.password, util.getKey(entry.key)), (Boolean) value));
                break;
        }
        // Types other than 1 do nothing and only return Unit.
        return Unit.INSTANCE;
    }
}
