// Stand-in for the Google Mobile Ads SDK's default-network callback; it only has to be a
// ConnectivityManager.NetworkCallback that the platform accepts.
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    /**
     * Both arguments are ignored and no callback methods are overridden, so the owner is never
     * told of network changes, unlike the SDK's callback.
     */
    public NetworkCallbackAdapter(int kind, CallbackAdapter owner) {
    }
}
