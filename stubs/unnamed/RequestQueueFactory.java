// Stand-in for the Google Mobile Ads SDK's shared Volley queue factory (Volley is not in this
// build).
package unnamed;

import android.content.Context;

public final class RequestQueueFactory {
    private RequestQueueFactory() {
    }

    public static AdRequestQueue create(Context context) {
        // Always throws in this stub, where the SDK returns a queue.
        throw new UnsupportedOperationException("Volley is not in this build");
    }
}
