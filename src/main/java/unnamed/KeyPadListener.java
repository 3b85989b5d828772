/*
 * Handles the passcode screen's two non-digit keys. Backspace edits the activity's passCode string
 * directly and redraws the dots, and the biometric key hands off to the activity's prompt.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;

/** Keypad keys of UnlockPassCodeActivity: kind 0 backspace, kind 1 the biometric key. */
public final class KeyPadListener implements View.OnClickListener {
    public final UnlockPassCodeActivity activity;
    public final int kind;

    public KeyPadListener(UnlockPassCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                String code = activity.passCode;
                // On an empty code, backspace does nothing. Example: "123" becomes "12" and the
                // dots redraw.
                if (!code.isEmpty()) {
                    activity.passCode = code.substring(0, code.length() - 1);
                    activity.updateDots();
                }
                return;
            // Any kind other than 0 opens the biometric prompt.
            default:
                UnlockPassCodeActivity.showBiometricPrompt(activity);
        }
    }
}
