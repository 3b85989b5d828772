// Stand-in for org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface, the WebView
// provider interface that androidx.webkit bundles (androidx.webkit is not served here).
package org.chromium.support_lib_boundary;

import android.webkit.WebViewClient;

/**
 * Declares only getWebViewClient; the bundled interface has many more methods.
 */
public interface WebViewProviderBoundaryInterface {
    WebViewClient getWebViewClient();
}
