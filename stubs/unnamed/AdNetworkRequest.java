// Stand-in for the Google Mobile Ads SDK's Volley request: the extra headers it sends.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AdNetworkRequest {
    private final HashMap headers;

    public AdNetworkRequest(int method, String url, ResponseFuture future, CompositeHandler listener, byte[] body,
            HashMap headers, NetworkTracer tracer) {
        this.headers = headers;
    }

    public Map getHeaders() throws HeaderException {
        return headers;
    }
}
