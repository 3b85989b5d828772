/*
 * Shows the help page with the same pipeline as the about screen: an asset HTML template is read
 * as UTF-8, its placeholders are filled from a version string and Config, and the result is loaded
 * into a WebView. Only the layout, the asset name resource, the view ids and the listener
 * arguments differ. Everything runs in onCreate, and checked exceptions escape through
 * sneakyThrow.
 */
package com.dorlalin.prilock.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.Config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.ActivityClickListener;
import unnamed.InsetsPaddingListener;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class HelpActivity extends AppCompatActivity {
    public static final int COMPANION;

    static {
        COMPANION = 0;
    }

    public ImageView imgBack;
    public WebView wvHelp;

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            EdgeToEdge.enable(this);
            setContentView(R.layout.activity_help);

            // This pads the root view so that, with edge-to-edge enabled above, the help content
            // does not sit under the status or navigation bars.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(13));

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            this.imgBack = (ImageView) findViewById(R.id.img_back);
            this.wvHelp = (WebView) findViewById(R.id.wv_help);

            ImageView imageView = this.imgBack;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imgBack");
                throw null;
            }
            // The back image gets the shared click listener type, configured with this activity.
            imageView.setOnClickListener(new ActivityClickListener(7, this));

            WebView webView = this.wvHelp;
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wvHelp");
                throw null;
            }
            webView.getSettings().setJavaScriptEnabled(true);

            WebView webView2 = this.wvHelp;
            if (webView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wvHelp");
                throw null;
            }
            // Without a WebViewClient, clicking a link would open an external browser; the default
            // client loads it in place.
            webView2.setWebViewClient(new WebViewClient());

            // The template file name is a string resource, so translated builds can supply a
            // different asset.
            String fileName = getString(R.string.help_file_name);

            InputStream stream = getAssets().open(fileName);

            InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String data;
            try {
                // readText consumes the entire stream, so the whole template is held in memory as
                // one string.
                data = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                // If reading fails, closeFinally closes the reader and attaches any close error as
                // suppressed to the original exception.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            // The reader is closed here only on success, because the failure path has already
            // closed it.
            bufferedReader.close();
            // Fill in the placeholders of the HTML template
            String versioned = data.replace("{{v}}", "1.1.2");
            Config config = Config.INSTANCE;
            // The chained replaces run in order over the full text, and a placeholder the template
            // does not contain is left untouched.
            String html = versioned.replace("{{mail_contact}}", config.getMAIL_CONTACT()).replace("{{site}}", config.getSITE_CONTACT()).replace("{{site_title}}", config.getSITE_CONTACT_TITLE());

            WebView webView3 = this.wvHelp;
            if (webView3 != null) {
                // No base URL is given, so the page cannot resolve relative asset paths.
                webView3.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("wvHelp");
                throw null;
            }
        } catch (Throwable th) {
            // Any throwable from the steps above leaves onCreate unchanged in type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, which lets a checked exception be thrown from a
        // method that declares none.
        throw (T) thrown;
    }
}
