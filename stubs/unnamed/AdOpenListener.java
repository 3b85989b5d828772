// Stand-in for the Google Mobile Ads SDK's ad opened listener.
package unnamed;

public interface AdOpenListener {
    void onAdOpened();
}
