// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK (not served here).
// Nothing is drawn, so the size carries no numbers.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /**
     * Both arguments are ignored here; the SDK derives the banner size from them.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
