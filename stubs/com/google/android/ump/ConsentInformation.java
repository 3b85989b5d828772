// Stand-in for com.google.android.ump.ConsentInformation of the User Messaging Platform SDK (not
// served here): the update always succeeds, consent is not required, ads may be requested and
// privacy options are not required, unless a test calls setPrivacyOptionsRequiredForTests(true).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    private static boolean privacyOptionsRequiredForTests;

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation() {
    }

    /** For tests only: whether the privacy-options entry is to be offered. */
    public static void setPrivacyOptionsRequiredForTests(boolean required) {
        privacyOptionsRequiredForTests = required;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Ignores the activity and parameters and calls back before returning, whereas the SDK
        // reports once the update completes.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequiredForTests ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
