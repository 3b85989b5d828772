// Stand-in for the Google Mobile Ads SDK's AdListener, with the callbacks of its older versions
// (onAdLeftApplication, onAdFailedToLoad(int)) that the files still override.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdListenerBase {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded();

    public abstract void onAdImpression();

    public abstract void onAdLeftApplication();

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onAdSwipeGestureClicked();

    public abstract void onAdClicked();

    public abstract void onAdFailedToLoad(int errorCode);
}
