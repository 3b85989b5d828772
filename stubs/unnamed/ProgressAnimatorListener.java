// Stand-in for the listeners of Material's LinearIndeterminateDisjointAnimatorDelegate: kind 0
// moves to the next color at each repeat of the head animator, kind 1 ends the tail animation.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    private final LinearProgressAnimator owner;
    private final int kind;

    public ProgressAnimatorListener(LinearProgressAnimator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (kind == 0) {
            // Unlike Material, which also marks the colors as changed after advancing the index,
            // this stub only moves the index.
            owner.segmentIndex = (owner.segmentIndex + 1) % owner.spec.indicatorColors.length;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            owner.cancelAnimator();
            if (owner.callback != null) {
                owner.callback.onAnimationEnd(owner.host);
            }
        }
    }
}
