// Stand-in for the Google Mobile Ads SDK's ad loaded listener.
package unnamed;

public interface AdLoadedListener {
    void onAdLoaded();
}
