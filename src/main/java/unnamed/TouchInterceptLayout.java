/*
 * A RelativeLayout that passes every touch event it could intercept to a TouchTracker set up with
 * three texts, unless interceptBlocked is set. It never intercepts anything itself, so its
 * children still receive every event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
    public boolean interceptBlocked;
    public final TouchTracker touchHelper;

    public TouchInterceptLayout(Context context, String primaryText, String secondaryText, String detailText) {
        super(context);
        TouchTracker tracker = new TouchTracker(context);
        tracker.primaryText = primaryText;
        this.touchHelper = tracker;
        this.touchHelper.secondaryText = secondaryText;
        this.touchHelper.detailText = detailText;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptBlocked) {
            this.touchHelper.handleTouch(motionEvent);
        }
        return false;
    }
}
