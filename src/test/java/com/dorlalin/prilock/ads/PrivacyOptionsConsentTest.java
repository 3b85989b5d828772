/*
 * Checks that Home's overflow menu lists the privacy-settings entry only while ConsentInformation
 * reports that privacy options are required. Each check opens the menu, reads the items in its
 * popup and dismisses it, so the same activity is checked before and after the static flag
 * changes.
 */
package com.dorlalin.prilock.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Home's menu offers the consent privacy options only when the consent SDK requires them
@RunWith(RobolectricTestRunner.class)
public class PrivacyOptionsConsentTest {

    @After
    public void notRequired() {
        // The required flag is static, so it is cleared after each test.
        ConsentInformation.setPrivacyOptionsRequiredForTests(false);
    }

    @Test
    public void privacySettingsIsOfferedOnlyWhenPrivacyOptionsAreRequired() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(menuOffersPrivacySettings(activity));

        // Only the flag changes before the second check, so the entry's presence is decided when
        // the menu opens.
        ConsentInformation.setPrivacyOptionsRequiredForTests(true);
        assertTrue(menuOffersPrivacySettings(activity));
    }

    // Opens Home's menu and reads the entries its popup lists
    private static boolean menuOffersPrivacySettings(HomeActivity activity) {
        // Clicking R.id.action_more opens a popup, and idling lets it show before the latest popup
        // window is read.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // The popup's content is a ListView whose adapter items are the menu's MenuItems.
        ListAdapter entries = ((ListView) popup.getContentView()).getAdapter();
        boolean offered = false;
        for (int i = 0; i < entries.getCount(); i++) {
            // Every entry is scanned, and the or-assignment keeps the result true once any entry
            // has the privacy-settings id.
            offered |= ((MenuItem) entries.getItem(i)).getItemId() == R.id.privacy_settings;
        }
        // Dismissing the popup means the next call reads a newly opened one.
        popup.dismiss();
        return offered;
    }
}
