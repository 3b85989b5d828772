/*
 * Runs the two-step passcode entry together with PassCodeKeypadListener and
 * PassCodeBackspaceListener. All three edit the activity's passcode, confirmPasscode and
 * confirming fields. Clear and Next act on whichever step confirming names, and every path that
 * keeps the screen open ends with updateDots.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;

/**
 * Buttons of ChangeLockPassCodeActivity. Kind 0 (Clear) empties the passcode of the current step.
 * Kind 1 (Next) moves six digits on to the confirm step; there, the same six digits are returned
 * as ARG_PASSWORD and a different entry shows the error and is cleared.
 */
public final class PassCodeClickListener implements View.OnClickListener {
    public final ChangeLockPassCodeActivity activity;
    public final int kind;

    public PassCodeClickListener(ChangeLockPassCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.confirming) {
                    activity.confirmPasscode = "";
                } else {
                    activity.passcode = "";
                }
                break;
            default:
                if (!activity.confirming) {
                    // Next is ignored until six digits are entered. With four digits, for example,
                    // the method returns before anything changes, the dots included.
                    if (activity.passcode.length() != 6) {
                        return;
                    }
                    // passcode is left as it is on the switch, and it becomes the value the second
                    // entry is compared with.
                    activity.confirming = true;
                    activity.titleView.setText(R.string.confirm_device_password);
                } else if (activity.confirmPasscode.equals(activity.passcode)) {
                    // This path returns before updateDots because the activity is finishing.
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ARG_PASSWORD", activity.passcode));
                    activity.finish();
                    return;
                } else {
                    // On a mismatch only the second entry is wiped. The first passcode and the
                    // confirm step stay, so only the second entry is retried.
                    activity.messageErrorView.setVisibility(View.VISIBLE);
                    activity.confirmPasscode = "";
                }
                break;
        }
        activity.updateDots();
    }
}
