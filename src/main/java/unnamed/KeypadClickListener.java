/*
 * Appends each pressed key to the activity's passCode and redraws the dots. At full length, it
 * compares the string with the code saved in the settings' preferences.
 */
package unnamed;

import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.views.KeyPadView;

/**
 * Digit keys of UnlockPassCodeActivity (kind 5, its only use): a digit is added while the code is
 * under six digits; the sixth either unlocks (the stored code) or shakes the dots, which clears
 * the code when the shake ends.
 */
public final class KeypadClickListener implements KeyPadView.OnKeypadButtonClickListener {
    public final UnlockPassCodeActivity activity;

    public KeypadClickListener(int kind, UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeypadButtonClick(String character) {
        UnlockPassCodeActivity screen = this.activity;
        // Keys pressed while six digits wait for the shake to clear them are ignored, so the code
        // never grows past six.
        if (screen.passCode.length() >= 6) {
            return;
        }
        screen.passCode = screen.passCode + character;
        screen.updateDots();
        if (screen.passCode.length() == 6) {
            AppSettings settings = screen.settings;
            // A plain string comparison. Example: with "123456" stored, pressing 1-2-3-4-5-6
            // unlocks, while 1-2-3-4-5-7 shakes the dots.
            if (screen.passCode.equals(settings.preferences.getString(settings.passwordKey, ""))) {
                screen.onUnlocked();
            } else {
                screen.playShakeAnimation();
            }
        }
    }
}
