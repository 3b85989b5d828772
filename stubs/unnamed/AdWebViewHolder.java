// Stand-in for the Google Mobile Ads SDK's WebView client wrapper: the WebView, the client it
// wraps, and the executor it is installed on.
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.Executor;

public abstract class AdWebViewHolder extends WebViewClient {
    public WebView webView;
    public WebViewClient client;
    public Executor executor;

    public abstract void onClientSet();
}
