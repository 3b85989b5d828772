// Stand-in for the Google Mobile Ads SDK's network request tracer: notes requests in the log while
// the SDK's debug mode is on.
package unnamed;

import android.util.Log;

public final class NetworkTracer {
    /** Set by the SDK's debug mode. */
    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public void record(String event, NetworkRequestEvent data) {
        Log.d("Ads", event);
    }
}
