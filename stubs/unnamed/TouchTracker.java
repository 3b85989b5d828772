// Stand-in for the Google Mobile Ads SDK's debug gesture detector, which watches touches for the
// gesture that opens its debug menu (the menu is the SDK's and is not in this build).
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class TouchTracker {
    public String primaryText;
    public String secondaryText;
    public String detailText;

    public TouchTracker(Context context) {
    }

    /**
     * Ignores events; no gesture is detected here.
     */
    public void handleTouch(MotionEvent event) {
    }
}
