/*
 * Contract for a native ad view holder that handles clicks and touches and exposes the ad view,
 * its container, its media, its asset views and maps keyed by name, and the ad's JSON.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdViewHolder extends View.OnClickListener, View.OnTouchListener {
    View getAdView();
    VideoControllerHandle getVideoController();
    FrameLayout getAdContainer();
    RemoteObject getMediaView();
    String getAdvertiserName();
    Map getTextAssets();
    Map getClickAssets();
    Map getImageAssets();
    View getAssetView(String name);
    void setAssetView(View view, String name);
    JSONObject getAdJson();
    JSONObject getAdDataJson();
}
