/*
 * Opens the add screen once HomeFragment's interstitial is finished, whether it was closed or
 * failed to show. Both paths clear HomeFragment.interstitialAd, so the same ad object is not shown
 * again.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dorlalin.prilock.fragments.home.HomeFragment;

/**
 * HomeFragment's interstitial shown before the add screen (kind 3, its only kind): once the ad is
 * closed, or could not be shown, it is dropped and the add screen opens.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final HomeFragment fragment;
    public final Intent intent;
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * kind is accepted but not stored.
     */
    public AdDismissCallback(HomeFragment fragment, Intent intent, ActivityResultLauncher<Intent> launcher, int kind) {
        this.fragment = fragment;
        this.intent = intent;
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        openScreen();
    }

    private void openScreen() {
        fragment.interstitialAd = null;
        // With a null launcher the ad is only dropped and no screen opens.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }
}
