// Stand-in for the log tag of ExoPlayer's analytics collector.
package unnamed;

public final class LogTags {
    public static final String TAG = "AnalyticsCollector";

    private LogTags() {
    }
}
