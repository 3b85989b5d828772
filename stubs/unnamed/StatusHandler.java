// Stand-in for the Google Mobile Ads SDK's adapter status callback.
package unnamed;

public interface StatusHandler {
    void handleEvent(String adapterName, int latencyMillis, String description, boolean ready);
}
