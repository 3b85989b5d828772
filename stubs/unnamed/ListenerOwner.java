// Stand-in for the Google Mobile Ads SDK object that owns a listener proxy and its ad tracker.
package unnamed;

public final class ListenerOwner {
    public AdTracker tracker;
}
