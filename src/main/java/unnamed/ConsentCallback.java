/*
 * Serves two screens through one class: the kind decides which screen the target is cast to and
 * whose consent information is asked. Whether ads start depends only on canRequestAds at the
 * moment consent gathering ends.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.fragments.home.HomeFragment;

/**
 * End of the consent step; the kind picks the screen, which starts its ads when requests are
 * allowed: kind 4 HomeFragment (with the consent manager it used), kind 10 UnlockPassCodeActivity.
 */
public final class ConsentCallback implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final int kind;
    public final GoogleMobileAdsConsentManager manager;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this(kind, null, target);
    }

    public ConsentCallback(int kind, GoogleMobileAdsConsentManager manager, Object target) {
        this.kind = kind;
        // Only kind 4 uses manager, so other kinds can go through the two-argument constructor,
        // which passes null.
        this.manager = manager;
        this.target = target;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        switch (kind) {
            case 4:
                // Kind 4 needs a non-null manager, because it is read here without a check.
                if (manager.consentInformation.canRequestAds()) {
                    ((HomeFragment) target).initAds();
                }
                return;
            // Any kind other than 4 is cast to UnlockPassCodeActivity, which provides its own
            // consent manager.
            default: {
                UnlockPassCodeActivity activity = (UnlockPassCodeActivity) target;
                if (activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    activity.initAds();
                }
            }
        }
    }
}
