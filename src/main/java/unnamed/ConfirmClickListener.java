/*
 * Every click runs validateAnswers on the stored screen; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.locks.ForgotPassLockActivity;

/** Confirm button of ForgotPassLockActivity (kind 6, its only kind): checks the answers. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ForgotPassLockActivity activity;

    public ConfirmClickListener(int kind, ForgotPassLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.validateAnswers();
    }
}
