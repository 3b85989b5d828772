// Stand-in for the Google Mobile Ads SDK's ad tracker: its state.
package unnamed;

public final class AdTracker {
    public Object state;
}
