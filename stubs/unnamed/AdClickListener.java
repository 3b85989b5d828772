// Stand-in for the Google Mobile Ads SDK's ad click listener.
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
