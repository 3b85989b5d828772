// Stand-in for Guava's ListenableFuture as the SDK types its deferred results: only its type is
// used.
package unnamed;

public interface DeferredResult {
}
