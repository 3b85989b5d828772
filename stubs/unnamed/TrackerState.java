// Stand-in for the Google Mobile Ads SDK's ad tracker state.
package unnamed;

public abstract class TrackerState {
    public int status;

    public abstract void update();
}
