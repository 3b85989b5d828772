// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served
// here): why a load brought no ad.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }
}
