// Stand-in for androidx.activity's ReportFullyDrawnExecutor (private in the library): the runnable
// waiting for the next frame.
package unnamed;

public final class FullyDrawnExecutor {
    public Runnable currentRunnable;
}
