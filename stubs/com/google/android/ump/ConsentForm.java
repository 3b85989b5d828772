// Stand-in for com.google.android.ump.ConsentForm of the User Messaging Platform SDK (not served
// here): only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
