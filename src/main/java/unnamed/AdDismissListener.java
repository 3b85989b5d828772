/*
 * Once DetailAppActivity's interstitial is closed or cannot be shown, clears the activity's ad and
 * launches the edit screen with the stored intent.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dorlalin.prilock.activities.app.DetailAppActivity;

/**
 * DetailAppActivity's interstitial shown before the edit screen (kind 2, its only kind): once the
 * ad is closed, or could not be shown, it is dropped and the edit screen opens.
 */
public final class AdDismissListener extends FullScreenContentCallback {
    public final DetailAppActivity activity;
    public final Intent intent;
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * kind is accepted but not stored.
     */
    public AdDismissListener(DetailAppActivity activity, Intent intent, ActivityResultLauncher<Intent> launcher, int kind) {
        this.activity = activity;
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
        // The ad is cleared before launching, so a later tap cannot reuse a spent interstitial;
        // unlike the HomeFragment callback, launcher must be non-null here.
        activity.interstitialAd = null;
        launcher.launch(intent);
    }
}
