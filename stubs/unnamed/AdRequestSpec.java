// Stand-in for the Google Mobile Ads SDK's preload request configuration.
package unnamed;

public final class AdRequestSpec {
    public int adTypeValue;
}
