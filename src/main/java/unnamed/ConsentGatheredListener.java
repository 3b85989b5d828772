/*
 * Follows the same pattern as ConsentCallback, but is fixed to one screen and reads that screen's
 * consentManager field.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;

/**
 * End of UnlockPasswordActivity's consent step (kind 11, its only kind): ads start when requests are
 * allowed.
 */
public final class ConsentGatheredListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final UnlockPasswordActivity activity;

    public ConsentGatheredListener(int kind, UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // Asked after gathering ends, so the answer reflects the decision just made; when requests
        // are not allowed, no ads load.
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.loadAds();
        }
    }
}
