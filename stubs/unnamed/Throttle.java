// Stand-in for a Google Mobile Ads SDK rate limiter (at most one event per interval): only its
// construction is used.
package unnamed;

public final class Throttle {
    public Throttle(int kind, long intervalMillis) {
    }
}
