/*
 * Opens the secret-questions screen from either unlock screen with a plain startActivity. Two
 * constructors take the int in either position so that every call site can build it, and neither
 * constructor keeps it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalin.prilock.activities.locks.ForgotPassLockActivity;

/**
 * The forgot-lock icon of UnlockPassCodeActivity (kind 11) and UnlockPasswordActivity (kinds 0
 * and 1, set in turn on the same icon): every kind opens the secret questions. The unlock screen
 * stays underneath, so backing out of them never uncovers a protected screen.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final Activity activity;

    public ForgotPasswordClickListener(int kind, Activity activity) {
        this.activity = activity;
    }

    public ForgotPasswordClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No intent flags or extras are set, so the forgot-lock screen is not told which unlock
        // screen opened it.
        activity.startActivity(new Intent(activity, ForgotPassLockActivity.class));
    }
}
