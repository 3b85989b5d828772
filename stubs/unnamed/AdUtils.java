// Stand-in for Google Mobile Ads SDK helpers: hand an event to the listener held in a reference,
// and the SDK's logging.
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class AdUtils {
    private static final String TAG = "Ads";

    private AdUtils() {
    }

    /** Nothing happens while the reference is empty. */
    public static void dispatch(AtomicReference listener, ListenerPayload event) {
        Object target = listener.get();
        if (target != null) {
            try {
                ((ListenerHandle) target).notifyListener(event);
            } catch (NullPointerException e) {
                logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }
}
