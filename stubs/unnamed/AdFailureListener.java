// Stand-in for the Google Mobile Ads SDK's ad failure listener.
package unnamed;

public interface AdFailureListener {
    void addListener(AdErrorInfo error);

    void onAdFailedToLoad(AdErrorInfo error);
}
