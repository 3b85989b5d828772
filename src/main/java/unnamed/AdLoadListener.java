/*
 * Writes the interstitial load result into DetailAppActivity's interstitialAd and
 * isLoadingInterstitial fields.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorlalin.prilock.activities.app.DetailAppActivity;

/**
 * Outcome of DetailAppActivity's interstitial load (kind 2, its only kind): a loaded ad is kept
 * for the next change-password tap; either way the request is over, so a later tap may ask again.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final DetailAppActivity activity;

    /**
     * kind is not stored.
     */
    public AdLoadListener(int kind, DetailAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.isLoadingInterstitial = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure clears only the flag and leaves interstitialAd as it was.
        activity.isLoadingInterstitial = false;
    }
}
