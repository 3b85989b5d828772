/*
 * Drives an indeterminate linear progress animation. headAnimator loops the animationFraction
 * property from 0 to 1 every 1800 ms, with a linear interpolator and infinite repeats.
 * tailAnimator runs once to carry the current fraction on to 1 when a cancel is requested. Segment
 * colors in the inherited data list reset to the first indicator color on start and on spec
 * changes. Both animators are created lazily in startAnimator, so requestCancel does nothing until
 * that has run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

import com.dorlalin.prilock.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class LinearProgressAnimator extends IndeterminateAnimatorDelegate {
    public static final int[] HEAD_DELAYS = {533, 567, 850, 750};
    public static final int[] TAIL_OFFSETS = {1267, 1000, 333, 0};


    public final BaseProgressIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public static final IndexedProperty ANIMATION_FRACTION = new IndexedProperty("animationFraction", 7, Float.class);
    public ObjectAnimator headAnimator;
    public ObjectAnimator tailAnimator;
    /**
     * Current position in the 0 to 1 cycle, written through ANIMATION_FRACTION. requestCancel
     * reads it to size the finishing run.
     */
    public float fraction;
    public int segmentIndex = 0;
    public boolean isRunning;
    public Animatable2Compat.AnimationCallback callback = null;

    public LinearProgressAnimator(Context context, BaseProgressIndicatorSpec progressSpec) {
        super(2);
        this.spec = progressSpec;
        // Head and tail interpolators for two lines, loaded in that order.
        Interpolator[] interpolatorArr = new Interpolator[4];
        interpolatorArr[0] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator);
        interpolatorArr[1] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator);
        interpolatorArr[2] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator);
        interpolatorArr[3] = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator);
        this.interpolators = interpolatorArr;
    }

    public final void resetSegmentColors() {
        this.segmentIndex = 0;
        // Expects data to be an ArrayList of ActiveSegment.
        Iterator iterator = ((ArrayList) this.data).iterator();
        while (iterator.hasNext()) {
            ((ActiveSegment) iterator.next()).color = this.spec.indicatorColors[0];
        }
    }

    @Override
    public final void cancelAnimator() {
        ObjectAnimator objectAnimator = this.headAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void invalidateSpec() {
        resetSegmentColors();
    }

    @Override
    public final void registerCallback(Animatable2Compat.AnimationCallback completeCallback) {
        this.callback = completeCallback;
    }

    @Override
    public final void requestCancel() {
        // Acts only when the tail exists and is not already running, so repeated calls do not
        // restart it. The finish time scales with what is left: at fraction 0.75 it runs 0.25 *
        // 1800 = 450 ms.
        Animator animator = this.tailAnimator;
        if (animator != null && !animator.isRunning()) {
            cancelAnimator();
            // If the host drawable is hidden, the head is still canceled but no finishing run
            // starts.
            if (((Drawable) this.host).isVisible()) {
                this.tailAnimator.setFloatValues(this.fraction, 1.0f);
                this.tailAnimator.setDuration((long) ((1.0f - this.fraction) * 1800.0f));
                this.tailAnimator.start();
            }
        }
    }

    @Override
    public final void startAnimator() {
        if (this.headAnimator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.headAnimator = ofFloat;
            ofFloat.setDuration(1800L);
            this.headAnimator.setInterpolator(null);
            this.headAnimator.setRepeatCount(-1);
            this.headAnimator.addListener(new ProgressAnimatorListener(this, 0));
        }
        if (this.tailAnimator == null) {
            // Given only an end value, so the start is taken from the property when the animator
            // starts. requestCancel sets both values explicitly anyway.
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0f);
            this.tailAnimator = ofFloat2;
            ofFloat2.setDuration(1800L);
            this.tailAnimator.setInterpolator(null);
            this.tailAnimator.addListener(new ProgressAnimatorListener(this, 1));
        }
        // Resetting before the head starts makes each run begin with the first indicator color.
        resetSegmentColors();
        this.headAnimator.start();
    }

    @Override
    public final void unregisterCallback() {
        this.callback = null;
    }
}
