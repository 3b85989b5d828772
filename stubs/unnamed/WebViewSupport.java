// Stand-in for androidx.webkit's WebViewCompat provider access (androidx.webkit is not served
// here, so there is no support-library provider to reach).
package unnamed;

import android.webkit.WebView;

public final class WebViewSupport {
    public static int featureVersion;

    private WebViewSupport() {
    }

    public static ProviderAdapter getProvider(WebView webView) {
        // Always throws; androidx.webkit throws only without APK support.
        throw SupportFeatures.unsupportedException();
    }

    /** Stand-in for androidx.webkit's WebViewProviderAdapter. */
    public static final class ProviderAdapter {
        public Object provider;
    }
}
