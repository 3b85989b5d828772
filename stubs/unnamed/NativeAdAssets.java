// Stand-in for the Google Mobile Ads SDK's native ad assets.
package unnamed;

import android.os.Bundle;

import java.util.List;

public abstract class NativeAdAssets {
    public List images;
    public AdImage icon;
    public double starRating;
    public RemoteObject mediaView;

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStringAsset(String name);

    public abstract Bundle getExtras();

    public abstract VideoControllerBinder getVideoController();

    public abstract AttributionInfo getAttributionInfo();
}
