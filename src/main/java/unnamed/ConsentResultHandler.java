/*
 * Ends the edit screen's consent step: whatever the outcome, the activity's consent manager is
 * asked whether ads may be requested, and the screen's ads start only on a yes.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.app.EditAppActivity;

/**
 * End of EditAppActivity's consent step (kind 2, its only kind): ads start when requests are
 * allowed.
 */
public final class ConsentResultHandler implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final EditAppActivity activity;

    public ConsentResultHandler(int kind, EditAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // Reads the consent information through the activity's own manager field, so that field
        // must already be set when gathering finishes.
        if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            activity.initMobileAds();
        }
    }
}
