// Stand-in for Volley's Response (the parsed result and its cache entry): only its construction is
// used, since Volley's dispatchers that would read it are not in this build.
package unnamed;

public final class ParsedResponse {
    public ParsedResponse(Object result, CacheEntry cacheEntry) {
    }
}
