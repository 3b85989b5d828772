/*
 * Wraps the User Messaging Platform in one lazily built instance that holds the
 * ConsentInformation. A screen calls gatherConsent with a listener, which first refreshes the
 * consent status and then shows the form if one is needed. The listener fires once whichever path
 * ends, and the screen then reads canRequestAds to decide on ads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's consent step over the User Messaging Platform, one per process: it updates the consent
 * information, shows the consent form when one is required, and tells the screens whether ads may
 * be requested and whether the privacy-options entry is to be offered.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Called once consent gathering is over, with the error if it failed. */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        // Default parameters are used: no debug geography and no under-age tag is set.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // Runs only after a successful update. The form is loaded and shown only when the
                // updated status requires it, and formError is null when nothing failed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    listener.consentGatheringComplete(formError)
                }
            },
            { requestError -> listener.consentGatheringComplete(requestError) }
        )
    }

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // The application context is kept rather than the caller's, so the single instance
                // never holds an Activity alive.
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
