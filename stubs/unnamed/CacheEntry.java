// Stand-in for Volley's Cache.Entry: only its construction is used.
package unnamed;

public final class CacheEntry {
}
