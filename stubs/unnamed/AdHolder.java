// Stand-in for the Google Mobile Ads SDK's ad holder: the id of the ad its events concern.
package unnamed;

public final class AdHolder {
    public long id;
}
