// Stand-in for the Google Mobile Ads SDK object that owns an ad refresher.
package unnamed;

public final class RefreshOwner {
    public ScheduledRefresher refresher;
}
