// Stand-in for the Google Mobile Ads SDK's service locator as the request assembler reads it: the
// current configuration value.
package unnamed;

public final class Services {
    public static final Services instance = new Services();

    public SettingsStore settings;

    public interface SettingsStore {
        Snapshot load();
    }

    public interface Snapshot {
        Config current();
    }

    public static final class Config {
        public String configValue;
    }
}
