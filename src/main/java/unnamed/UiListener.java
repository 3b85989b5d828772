/*
 * Routes the end of consent gathering to one of two activities, chosen by kind. Each activity
 * starts its ads only when its consent information allows ad requests. The error argument is never
 * read, so a failed form leads to the same check.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;

/**
 * Listener bound to one screen; the kind picks the screen and the action. Consent gathered: kind 0
 * for DetailAppTrashActivity, kind 5 for HomeActivity; each starts its ads when requests are
 * allowed.
 */
public final class UiListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    public final int kind;
    /**
     * Held as Object and cast in the switch, so the kind must match the activity's type or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public UiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        switch (kind) {
            case 0: {
                DetailAppTrashActivity activity = (DetailAppTrashActivity) target;
                if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    activity.initAds();
                }
                return;
            }
            // Every kind other than 0, not just 5, is treated as HomeActivity.
            default: {
                HomeActivity activity = (HomeActivity) target;
                if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    activity.initAds();
                }
            }
        }
    }
}
