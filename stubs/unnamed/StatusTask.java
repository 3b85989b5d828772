// Stand-in for the Google Mobile Ads SDK task that reports the initialization status; the report
// itself is the SDK's and is not reproduced.
package unnamed;

public final class StatusTask implements Runnable {
    public StatusTask(int kind, CallbackAdapter source, String status) {
    }

    @Override
    public void run() {
    }
}
