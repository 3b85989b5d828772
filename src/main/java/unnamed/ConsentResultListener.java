/*
 * Ends the pattern unlock screen's consent step. The FormError is not inspected, so success and
 * failure both lead to the same canRequestAds check before the screen's ads start.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

/**
 * End of UnlockPatternActivity's consent step (kind 12, its only kind): ads start when requests are
 * allowed.
 */
public final class ConsentResultListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final UnlockPatternActivity activity;

    public ConsentResultListener(int kind, UnlockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // Goes through the activity's consentManager field, which must already hold the manager
        // when this callback fires.
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.initAds();
        }
    }
}
