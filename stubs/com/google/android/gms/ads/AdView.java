// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK (not served here):
// an empty view. There is no ad server, so a load brings nothing and the view stays blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private boolean loadRequested;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Records the call only; the SDK first requires a unit id and size.
     */
    public void loadAd(AdRequest request) {
        loadRequested = true;
    }

    /** For tests: whether a banner was asked for. */
    public boolean isLoadRequested() {
        return loadRequested;
    }
}
