/*
 * Holds the AdSetting, which stays null until the activity assigns it. As a ViewModel it survives
 * rotation.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** UnlockPatternActivity's state kept across configuration changes: the ads flag. */
public final class PatternLockViewModel extends ViewModel {
    public AdSetting adSetting;
}
