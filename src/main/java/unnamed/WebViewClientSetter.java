/*
 * Installs an AdWebViewHolder as its WebView's client, keeping the previous client in
 * holder.client. Mode 0 does this inline. Any other mode posts a new mode-0 setter to the holder's
 * executor. The current client comes from the platform getter on API 26 and up. Below that it goes
 * through a support path guarded by the GET_WEB_VIEW_CLIENT flag. When the client cannot be read,
 * nothing changes.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewClientSetter implements Runnable {
    /**
     * 0 works on the calling thread; any other value defers the same work to the executor.
     */
    public final int mode;
    public final AdWebViewHolder provider;

    public WebViewClientSetter(AdWebViewHolder adWebViewHolder, int mode) {
        this.mode = mode;
        this.provider = adWebViewHolder;
    }

    @Override
    public final void run() {
        AdWebViewHolder adWebViewHolder = this.provider;
        switch (this.mode) {
            case 0: {
                WebViewClient webViewClient;
                // Any failure to read the current client leaves the WebView untouched.
                try {
                    AdUtil adUtil = AdServices.instance.config;
                    WebView webView = adWebViewHolder.webView;
                    if (Build.VERSION.SDK_INT >= 26) {
                        webViewClient = webView.getWebViewClient();
                    } else {
                        // With the flag off this throws IllegalStateException, caught below, so
                        // the run ends silently.
                        if (!FeatureFlags.isEnabled("GET_WEB_VIEW_CLIENT")) {
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                        try {
                            int featureVersion = WebViewSupport.featureVersion;
                            FeatureCheck featureCheck = SupportFeatures.featureCheck;
                            if (featureCheck.usesCompat()) {
                                webViewClient = WebViewApiHelper.getWebViewClient(webView);
                            } else if (featureCheck.usesProvider()) {
                                webViewClient = ((WebViewProviderBoundaryInterface) WebViewSupport.getProvider(webView).provider).getWebViewClient();
                            } else {
                                throw SupportFeatures.unsupportedException();
                            }
                        } catch (RuntimeException e) {
                            AdServices.instance.logger.logError("AdUtil.getWebViewClient", e);
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    }
                } catch (IllegalStateException e) {
                    return;
                }
                // Install the holder once, keeping the previous client as its delegate.
                if (webViewClient != adWebViewHolder) {
                    // A null previous client leaves holder.client as it was.
                    if (webViewClient != null) {
                        adWebViewHolder.client = webViewClient;
                    }
                    adWebViewHolder.webView.setWebViewClient(adWebViewHolder);
                    // Called only when the holder was newly set as the client.
                    adWebViewHolder.onClientSet();
                }
                return;
            }
            default:
                // Only a fresh mode-0 instance is queued, so the deferred run does the work itself
                // instead of re-posting.
                adWebViewHolder.executor.execute(new WebViewClientSetter(adWebViewHolder, 0));
                return;
        }
    }
}
