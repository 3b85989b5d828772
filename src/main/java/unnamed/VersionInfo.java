package unnamed;

/**
 * Singleton whose getVersion returns VersionSource.current() on each call.
 */
public final class VersionInfo {
    public static final VersionInfo INSTANCE = new VersionInfo();

    public final int getVersion() {
        return VersionSource.current();
    }
}
