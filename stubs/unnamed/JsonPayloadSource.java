// Stand-in for a Google Mobile Ads SDK interface that reports an ad's payload as JSON.
package unnamed;

import org.json.JSONObject;

public interface JsonPayloadSource {
    JSONObject getJsonPayload();
}
