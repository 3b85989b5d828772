/*
 * Maps the system AutofillManager state to an AutofillStatus value.
 */
package unnamed;

import android.content.Context;
import android.view.autofill.AutofillManager;

public final class AutofillUtils {

    // SettingsFragment keeps an instance (its int is not read); the status check is static.
    public AutofillUtils(int flags) {
    }

    public static AutofillStatus getAutofillStatus(Context context) {
        AutofillManager manager = context.getSystemService(AutofillManager.class);
        // A missing manager counts as unsupported, and support is checked first, so a device
        // without autofill never reports DISABLED.
        if (manager == null || !manager.isAutofillSupported()) {
            return AutofillStatus.NOT_SUPPORTED;
        }
        return manager.isEnabled() ? AutofillStatus.ENABLED : AutofillStatus.DISABLED;
    }
}
