/*
 * Runs when an analysis screen's consent step ends, whether it succeeded or failed, and starts
 * that screen's ads only when the consent information now allows ad requests.
 */
package unnamed;

import com.google.android.ump.FormError;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

/**
 * End of AnalysisFragment's consent step (kind 0, its only kind): ads start when requests are
 * allowed.
 */
public final class ConsentListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final GoogleMobileAdsConsentManager manager;
    public final AnalysisFragment fragment;

    public ConsentListener(int kind, GoogleMobileAdsConsentManager manager, AnalysisFragment fragment) {
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        // The error is ignored, so canRequestAds alone decides after a failed gathering just as
        // after a successful one.
        if (manager.consentInformation.canRequestAds()) {
            fragment.initAds();
        }
    }
}
