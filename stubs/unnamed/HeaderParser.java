// Stand-in for Volley's HttpHeaderParser: the cache entry of a response, which nothing here reads.
package unnamed;

public final class HeaderParser {
    private HeaderParser() {
    }

    public static CacheEntry parseCacheEntry(RawResponse response) {
        // Ignores the response, unlike Volley, which builds the entry from its headers or returns
        // null.
        return new CacheEntry();
    }
}
