// Stand-in for the Google Mobile Ads SDK's record of a network request.
package unnamed;

import java.util.Map;

public final class RequestInfo {
    public RequestInfo(String url, String method, Map headers, byte[] body, int kind, boolean cached) {
    }
}
