// Stand-in for Volley's HttpHeaderParser: the cache entry of a response (body, headers, ETag).
package unnamed;

public final class HeaderParser {
    private HeaderParser() {
    }

    public static CacheEntry parseCacheEntry(RawResponse response) {
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = response.headers == null ? null : (String) response.headers.get("ETag");
        return entry;
    }
}
