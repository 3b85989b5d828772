/*
 * Keeps the password unlock screen's ad setting in a ViewModel, so it survives activity
 * re-creation.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** UnlockPasswordActivity's state kept across configuration changes: the ads flag. */
public final class UnlockPasswordViewModel extends ViewModel {
    public AdSetting adSetting;
}
