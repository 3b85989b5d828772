/*
 * Full-screen callback for the analysis screen's interstitial that launches the pending
 * add-account intent once the ad is off screen. Both dismissal and a failure to show go through
 * openScreen, so the user reaches the add screen either way.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

/**
 * AnalysisFragment's interstitial shown before the add screen (kind 0, its only kind): once the ad
 * is closed, or could not be shown, it is dropped and the add screen opens.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AnalysisFragment fragment;
    public final Intent intent;
    public final ActivityResultLauncher<Intent> launcher;

    public InterstitialContentCallback(AnalysisFragment fragment, Intent intent, ActivityResultLauncher<Intent> launcher, int kind) {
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
        // The ad is cleared first because an interstitial can be shown only once, so the fragment
        // must load a new one for the next tap.
        fragment.interstitialAd = null;
        // With no launcher, the ad is still dropped but no screen opens.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }
}
