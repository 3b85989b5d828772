// Stand-in for a Google Mobile Ads SDK interface that reports an ad's metadata as JSON.
package unnamed;

import org.json.JSONObject;

public interface JsonMetadataSource {
    JSONObject getJsonMetadata();
}
