/*
 * Holds one static helper for answering a fill request that has no response to give.
 */
package unnamed;

import android.service.autofill.FillCallback;

public final class AutofillCallbacks {
    /** Answers a fill request with nothing to offer (the system then shows no suggestion). */
    public static void finishEmpty(FillCallback callback) {
        callback.onSuccess(null);
    }
}
