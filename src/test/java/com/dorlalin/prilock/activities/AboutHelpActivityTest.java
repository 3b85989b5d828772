/*
 * Checks the About and Help pages with one helper. It reads the HTML last passed to the WebView's
 * loadDataWithBaseURL and requires the version, mail address and site link to be filled in with no
 * template braces left. It then clicks the back icon and expects the activity to be finishing.
 */
package com.dorlalin.prilock.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dorlalin.prilock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// About and Help show their asset page with the placeholders filled; the back icon closes them
@RunWith(RobolectricTestRunner.class)
public class AboutHelpActivityTest {
    static void assertFilledPage(Activity activity, int webViewId) {
        String html = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("1.1.2"));
        assertTrue(html.contains("contact@mail.example"));
        assertTrue(html.contains("https://www.contact-site.example"));
        // The site text must also appear as visible link text, right before a closing tag, not
        // only inside the link target.
        assertTrue(html.contains("www.contact-site.example<"));
        // Any double brace left over means a placeholder was not replaced.
        assertFalse(html.contains("{{"));
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheFilledPage() {
        assertFilledPage(Robolectric.buildActivity(AboutActivity.class).setup().get(), R.id.wv_about);
    }

    @Test
    public void helpShowsTheFilledPage() {
        assertFilledPage(Robolectric.buildActivity(HelpActivity.class).setup().get(), R.id.wv_help);
    }
}
