// Stand-in for the Google Mobile Ads SDK's AdFormat, looked up by its position.
package unnamed;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD;

    /** The format at that position, or null for a value no format has. */
    public static AdType fromValue(int value) {
        AdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : null;
    }
}
