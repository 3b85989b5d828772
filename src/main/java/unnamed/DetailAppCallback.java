/*
 * Serves the account detail screen twice. As the edit screen's result callback, it rebuilds an
 * AppInfo from the returned bundle, stores it in the view model and publishes it through
 * appUpdateData. As a consent listener, it starts ads when they are allowed.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.google.android.ump.FormError;

/**
 * Result of the edit screen: the saved account ("ARG_APP") replaces the shown one, and the
 * detail screen passes the result on to the list (216). Also the end of the consent step: ads
 * start when they may be requested.
 */
public final class DetailAppCallback implements ActivityResultCallback<ActivityResult>,
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final DetailAppActivity activity;

    public DetailAppCallback(DetailAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled edit, or one that returns no Intent, leaves the shown account unchanged and
        // sets no result.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        AppInfo app = new AppInfo(result.getData().getBundleExtra("ARG_APP"));
        DetailAppViewModel viewModel = activity.viewModel;
        // currentApp is set before the LiveData, so observers that read currentApp during dispatch
        // already see the edited account.
        viewModel.currentApp = app;
        viewModel.appUpdateData.setValue(app);
        // The edit screen's Intent is forwarded unchanged, so the list's callback receives the
        // same ARG_APP bundle.
        activity.setResult(216, result.getData());
    }

    @Override
    public void consentGatheringComplete(FormError error) {
        if (activity.googleMobileAdsConsentManager.getCanRequestAds()) {
            activity.initAds();
        }
    }
}
