// Stand-in for the Google Mobile Ads SDK's adapter status (name, versions, initialized).
package unnamed;

public final class AdapterEntry {
    public final String name;
    public final VersionInfo adapterVersion;
    public final VersionInfo sdkVersion;
    public final boolean initialized;

    public AdapterEntry(String name, VersionInfo adapterVersion, VersionInfo sdkVersion, boolean initialized) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
        this.initialized = initialized;
    }
}
