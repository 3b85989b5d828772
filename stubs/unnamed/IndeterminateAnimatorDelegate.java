// Stand-in for Material's IndeterminateAnimatorDelegate (package-private in the library): the
// drawable it animates, one active segment per indicator, and the animator hooks.
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public abstract class IndeterminateAnimatorDelegate {
    public Drawable host;
    public final ArrayList<ActiveSegment> data = new ArrayList<>();

    protected IndeterminateAnimatorDelegate(int segmentCount) {
        for (int i = 0; i < segmentCount; i++) {
            data.add(new ActiveSegment());
        }
    }

    public abstract void cancelAnimator();

    public abstract void invalidateSpec();

    public abstract void registerCallback(Animatable2Compat.AnimationCallback callback);

    public abstract void requestCancel();

    public abstract void startAnimator();

    public abstract void unregisterCallback();
}
