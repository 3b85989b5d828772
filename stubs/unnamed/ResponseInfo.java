// Stand-in for the Google Mobile Ads SDK's record of a network response.
package unnamed;

import java.util.Map;

public final class ResponseInfo {
    public ResponseInfo(int statusCode, Map headers) {
    }
}
