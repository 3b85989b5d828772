// Stand-in for the Google Mobile Ads SDK's network debug tracker: notes request events in the log
// while the SDK's debug mode is on.
package unnamed;

import android.util.Log;

public final class NetworkEventTracker {
    /** Set by the SDK's debug mode. */
    public static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public void record(String event, Object data) {
        Log.d("Ads", event);
    }
}
