// Stand-in for androidx.webkit's ApiHelperForO.
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewApiHelper {
    private WebViewApiHelper() {
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }
}
