// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the Google Mobile Ads SDK
// (not served here): what becomes of a full-screen ad once show() is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
