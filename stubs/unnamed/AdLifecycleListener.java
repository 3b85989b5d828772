// Stand-in for a Google Mobile Ads SDK ad lifecycle listener.
package unnamed;

public interface AdLifecycleListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onVideoStart();

    void onVideoEnd();
}
