/*
 * Robolectric tests of HomeActivity, each seeding the database through TabFixture before the
 * activity is built, so start-up sees the seeded rows. The first checks that the window carries
 * FLAG_SECURE and that the bottom navigation view and the navigation controller stay in step,
 * whichever side changes the tab. The second checks that starting the activity deletes expired
 * trash rows and keeps the rest.
 */
package com.dorlalin.prilock.fragments;

import static com.dorlalin.prilock.fragments.TabFixture.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.icu.util.Calendar;
import android.view.WindowManager;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;
import com.dorlalin.prilock.fragments.home.HomeFragment;
import com.dorlalin.prilock.fragments.search.SearchFragment;
import com.dorlalin.prilock.fragments.setting.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SQLiteOpenHelperImpl;

// The Home screen
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void bottomNavigationSwitchesTabsOnASecureWindow() {
        HomeActivity activity = TabFixture.open(R.id.navigation_home);
        // FLAG_SECURE is one bit of the flags mask, so it is tested with a bitwise and rather than
        // by equality.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(TabFixture.shown(activity) instanceof HomeFragment);

        // These are parallel arrays: tab i must show fragments[i]. The last entry goes back to
        // home, so returning to a tab already visited is checked too.
        int[] tabs = {R.id.navigation_analysis, R.id.navigation_search, R.id.navigation_settings, R.id.navigation_home};
        Class<?>[] fragments = {AnalysisFragment.class, SearchFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.navView.setSelectedItemId(tabs[i]);
            TabFixture.idle();
            assertTrue(fragments[i].isInstance(TabFixture.shown(activity)));
            assertEquals(tabs[i], activity.navController.getCurrentDestination().getId());
        }
        // The selected item follows the destination
        activity.navController.navigate(R.id.navigation_search);
        TabFixture.idle();
        assertEquals(R.id.navigation_search, activity.navView.getSelectedItemId());
    }

    @Test
    public void startPurgesOnlyExpiredTrash() {
        // The clock the app reads (Robolectric's, which the framework's Calendar follows)
        long now = Calendar.getInstance().getTimeInMillis();
        // Row 1 expired a day ago, and rows 2 and 3 expire in one and 29 days.
        TabFixture.trash(1, now - DAY);
        TabFixture.trash(2, now + DAY);
        TabFixture.trash(3, now + 29 * DAY);

        TabFixture.open(R.id.navigation_home);

        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication());
        assertEquals(2, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "tbl_app_trash", "date_expired > ?",
                new String[]{String.valueOf(now)}));
        // With 2 rows expiring after now and 2 rows in all, only row 1 was deleted.
        assertEquals(2, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "tbl_app_trash"));
        helper.close();
    }
}
