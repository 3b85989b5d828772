// Stand-in for the Google Mobile Ads SDK's pair of preload timeouts.
package unnamed;

public final class TimeoutConfig {
    public final long first;
    public final long second;

    public TimeoutConfig(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
