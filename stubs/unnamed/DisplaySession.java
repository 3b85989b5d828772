// Stand-in for the Google Mobile Ads SDK's Open Measurement native display session.
package unnamed;

public interface DisplaySession {
    void start(int reason);
}
