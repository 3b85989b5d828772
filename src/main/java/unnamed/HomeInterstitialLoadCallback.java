/*
 * Load callback for the home tab's interstitial. It writes HomeFragment's interstitialAd and
 * interstitialRequested fields, and the latter keeps a second load from starting while one is
 * pending.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorlalin.prilock.fragments.home.HomeFragment;

/**
 * Outcome of HomeFragment's interstitial load (kind 3, its only kind): a loaded ad is kept for the
 * next add tap; either way the request is over, so a later tap may ask again.
 */
public final class HomeInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeFragment fragment;

    public HomeInterstitialLoadCallback(int kind, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before the flag clears, so the next tap finds the ad instead of
        // starting a new load.
        fragment.interstitialAd = interstitialAd;
        fragment.interstitialRequested = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error is dropped, and whatever ad the fragment already held is left as it was.
        fragment.interstitialRequested = false;
    }
}
