/*
 * When run, presses the Next button of the StartActivity it holds by calling onClick with btnNext.
 */
package unnamed;

import com.dorlalin.prilock.activities.StartActivity;

/**
 * An action run on behalf of a screen; the kind picks the screen and the action.
 */
public final class ActivityAction implements Runnable {

    public final int kind;
    public final Object activity;

    public ActivityAction(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // 6: a tap on an intro page acts as the Next / Get started button
        StartActivity startActivity = (StartActivity) activity;
        // activity must be a StartActivity, or the cast throws a ClassCastException.
        startActivity.onClick(startActivity.btnNext);
    }
}
