// Stand-in for the Google Mobile Ads SDK's flag definitions (the flags the files here read).
package unnamed;

public final class Flags {
    public static final Flag omidNativeDisplayLogging = new Flag();
    public static final Flag engineLoadDelay = new Flag();
    public static final Flag adapterVerification = new Flag();
    public static final Flag forwardEvents = new Flag();
    public static final Flag lowercaseName = new Flag();
    public static final Flag copyExtras = new Flag();
    public static final Flag mergeEntries = new Flag();

    private Flags() {
    }
}
