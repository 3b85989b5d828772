/*
 * Receives BiometricPrompt callbacks and acts only on success, casting the stored screen by kind
 * and calling its onUnlocked.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

/**
 * Biometric result of the unlock screens: kind 0 UnlockPassCodeActivity, 1 UnlockPasswordActivity,
 * 2 UnlockPatternActivity. A recognised finger or face unlocks the same way as the right code;
 * errors and rejected attempts leave the screen as it is, so the code can still be entered.
 */
public final class BiometricResultCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Typed as Object so that one class serves all three screens; kind must match the real screen,
     * or the cast throws ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public BiometricResultCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        switch (kind) {
            case 0:
                ((UnlockPassCodeActivity) activity).onUnlocked();
                return;
            case 1:
                ((UnlockPasswordActivity) activity).onUnlocked();
                return;
            // Any kind other than 0 or 1 is treated as the pattern screen.
            default:
                ((UnlockPatternActivity) activity).onUnlocked();
        }
    }
}
