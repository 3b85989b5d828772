/*
 * Adds keypad input to ChangeLockPassCodeActivity's shared state. The confirming flag chooses
 * whether the character goes to passcode or to confirmPasscode.
 */
package unnamed;

import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;
import com.dorlalin.prilock.views.KeyPadView;

/**
 * Keypad digits of ChangeLockPassCodeActivity (kind 0, its only kind): a digit is added to the
 * passcode of the current step until it holds six.
 */
public final class PassCodeKeypadListener implements KeyPadView.OnKeypadButtonClickListener {
    public final ChangeLockPassCodeActivity activity;

    public PassCodeKeypadListener(int kind, ChangeLockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeypadButtonClick(String character) {
        if (activity.confirming) {
            // At six characters the check fails, so a seventh key press is dropped, but the dots
            // are still redrawn. The character is appended as given, so the limit counts
            // characters.
            if (activity.confirmPasscode.length() < 6) {
                activity.confirmPasscode += character;
            }
        } else if (activity.passcode.length() < 6) {
            activity.passcode += character;
        }
        activity.updateDots();
    }
}
