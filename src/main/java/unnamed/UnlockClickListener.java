/*
 * One click listener serves two icons on the pattern unlock screen. Kind 0 opens the forgot-lock
 * screen, and any other kind shows the biometric prompt through the activity's static helper.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorlalin.prilock.activities.locks.ForgotPassLockActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

/** Clicks on UnlockPatternActivity: kind 0 the forgot-lock icon, kind 1 the biometric icon. */
public final class UnlockClickListener implements View.OnClickListener {
    public final UnlockPatternActivity activity;
    public final int kind;

    public UnlockClickListener(UnlockPatternActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, ForgotPassLockActivity.class));
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                UnlockPatternActivity.showBiometricPrompt(activity);
        }
    }
}
