/*
 * Clears the entered code only when the shake ends, so the wrong dots stay visible while the
 * animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;

/** After the wrong-code shake of UnlockPassCodeActivity, the code and its dots are cleared. */
public final class ShakeAnimationListener extends AnimatorListenerAdapter {
    public final UnlockPassCodeActivity activity;

    public ShakeAnimationListener(UnlockPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.passCode = "";
        activity.updateDots();
    }
}
