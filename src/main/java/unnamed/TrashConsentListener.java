/*
 * Runs when the consent manager finishes for the trash screen. It starts ads only if the manager
 * reports that requests are allowed, whether or not an error was passed.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;

/** End of AppTrashActivity's consent step: ads start when requests are allowed. */
public final class TrashConsentListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final AppTrashActivity activity;

    public TrashConsentListener(AppTrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        if (activity.googleMobileAdsConsentManager.getCanRequestAds()) {
            activity.initAds();
        }
    }
}
