// Stand-in for Volley's Cache.Entry.
package unnamed;

import java.util.Map;

public final class CacheEntry {
    public byte[] data;
    public String etag;
    public Map responseHeaders;
}
