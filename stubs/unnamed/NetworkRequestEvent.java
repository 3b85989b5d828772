// Stand-in for the Google Mobile Ads SDK's record of a traced network request.
package unnamed;

import java.util.Map;

public final class NetworkRequestEvent {
    public NetworkRequestEvent(String url, String method, Map headers, byte[] body, int kind, boolean cached) {
    }
}
