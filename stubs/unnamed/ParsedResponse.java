// Stand-in for Volley's Response: the parsed result and its cache entry.
package unnamed;

public final class ParsedResponse {
    public final Object result;
    public final CacheEntry cacheEntry;

    public ParsedResponse(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
