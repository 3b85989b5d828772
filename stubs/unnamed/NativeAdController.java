// Stand-in for the Google Mobile Ads SDK's native ad engine: destroy, impressions, and the event
// handler for clicks and touches.
package unnamed;

import android.os.Bundle;

public abstract class NativeAdController {
    public EventHandler eventHandler;

    public abstract void destroy();

    public abstract boolean recordImpression(Bundle extras);

    public interface EventHandler {
        void performClick(Bundle extras);

        void reportTouchEvent(Bundle extras);
    }
}
