// Stand-in for a Google Mobile Ads SDK rate limiter: at most one event per interval.
package unnamed;

public final class Throttle {
    public final int kind;
    public final long intervalMillis;

    public Throttle(int kind, long intervalMillis) {
        this.kind = kind;
        this.intervalMillis = intervalMillis;
    }
}
