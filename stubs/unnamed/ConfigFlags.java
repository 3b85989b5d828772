// Stand-in for the Google Mobile Ads SDK's preload timeout flags.
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag firstTimeout = new ConfigFlag();
    public static final ConfigFlag secondTimeout = new ConfigFlag();

    private ConfigFlags() {
    }
}
