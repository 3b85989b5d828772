// Stand-in for a Google Mobile Ads SDK native video view listener.
package unnamed;

import android.view.MotionEvent;

public interface VideoViewListener {
    void clearVideoView();

    void onTouch(MotionEvent event);
}
