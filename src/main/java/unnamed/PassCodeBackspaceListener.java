/*
 * Removes a digit from ChangeLockPassCodeActivity's shared passcode state. The confirming flag
 * chooses whether passcode or confirmPasscode loses its last character, and updateDots redraws the
 * indicator afterwards.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;

/**
 * Keypad backspace of ChangeLockPassCodeActivity (kind 0, its only kind): drops the last digit of
 * the passcode of the current step.
 */
public final class PassCodeBackspaceListener implements View.OnClickListener {
    public final ChangeLockPassCodeActivity activity;

    public PassCodeBackspaceListener(int kind, ChangeLockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.confirming) {
            // An empty string is left as it is, so backspace with no digits changes nothing,
            // though the dots are still redrawn.
            if (!activity.confirmPasscode.isEmpty()) {
                activity.confirmPasscode = activity.confirmPasscode.substring(0, activity.confirmPasscode.length() - 1);
            }
        } else if (!activity.passcode.isEmpty()) {
            activity.passcode = activity.passcode.substring(0, activity.passcode.length() - 1);
        }
        activity.updateDots();
    }
}
