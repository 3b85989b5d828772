// Stand-in for the Google Mobile Ads SDK task that starts an Open Measurement session.
package unnamed;

public final class SessionTask implements Runnable {
    private final DisplaySession session;
    private final int reason;

    public SessionTask(DisplaySession session, int reason) {
        this.session = session;
        this.reason = reason;
    }

    @Override
    public void run() {
        session.start(reason);
    }
}
