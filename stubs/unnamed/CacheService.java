// Stand-in for the Google Mobile Ads SDK's cache service binder interface: only its type is used.
package unnamed;

public interface CacheService {
}
