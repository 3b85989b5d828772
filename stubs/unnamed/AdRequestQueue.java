// Stand-in for Volley's RequestQueue as bundled in the Google Mobile Ads SDK; sending requests needs
// Volley's dispatchers, which are not in this build.
package unnamed;

public final class AdRequestQueue {
    /**
     * The cache and network are dropped here, while Volley's RequestQueue keeps them for its
     * dispatchers.
     */
    public AdRequestQueue(FileCache cache, CompositeHandler network) {
    }

    public void start() {
        throw new UnsupportedOperationException("Volley is not in this build");
    }

    public void add(AdNetworkRequest request) {
        throw new UnsupportedOperationException("Volley is not in this build");
    }
}
