// Stand-in for the Google Mobile Ads SDK's logger: writes to the Android log under the SDK's tag.
package unnamed;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
