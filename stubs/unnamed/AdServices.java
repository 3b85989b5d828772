// Stand-in for the Google Mobile Ads SDK's service locator: the shared reporter, clock, utilities
// and logger the SDK sets up at start.
package unnamed;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public ErrorReporter errorReporter;
    public Object clock;
    public AdUtil config;
    public Logger logger;

    public interface ErrorReporter {
        void report(String tag, Throwable t);
    }
}
