/*
 * Robolectric tests of the Home tab's category counters and account grid. Accounts and trash rows
 * are written before HomeActivity opens. The test then reads the counter rows by label, opens
 * account detail and trash by clicking rows, and filters the grid by a category. It also checks
 * that the empty state gives way once a RESULT_OK from the add screen arrives.
 */
package com.dorlalin.prilock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Home tab
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Finds the counter row whose name label matches and reads its count text; a label with no row
     * on screen gives a NullPointerException.
     */
    static String count(HomeFragment fragment, String counter) {
        return ((TextView) TabFixture.row(fragment.rvCategoryCounter, counter).findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void countersAndGridOpenDetailTrashAndCategory() {
        TabFixture.account(1, 1, "GitHub", "octo", "pw-one");
        TabFixture.account(2, 1, "Slack", "team", "pw-two");
        TabFixture.account(3, 2, "Gmail", "me@mail.com", "pw-three");
        // Expires ten days ahead, so it survives the start-up purge of expired trash and counts
        // under Recently deleted.
        TabFixture.trash(9, System.currentTimeMillis() + 10 * TabFixture.DAY);
        HomeActivity activity = TabFixture.open(R.id.navigation_home);
        HomeFragment fragment = (HomeFragment) TabFixture.shown(activity);

        // Category 1 holds GitHub and Slack, and category 2 holds Gmail; the assertions tie 1 to
        // Social and 2 to Email, with Banking empty.
        assertEquals("3", count(fragment, "All"));
        assertEquals("2", count(fragment, "Social"));
        assertEquals("1", count(fragment, "Email"));
        assertEquals("0", count(fragment, "Banking"));
        assertEquals("1", count(fragment, "Recently deleted"));
        assertEquals(View.GONE, fragment.layoutNoData.getVisibility());
        // Two category headers and three accounts
        assertEquals(5, fragment.rvApps.getAdapter().getItemCount());

        // The detail intent carries the account in a bundle extra under ARG_APP_UPDATE.
        Intent detail = TabFixture.clickAndGetStarted(activity, TabFixture.row(fragment.rvApps, "Gmail"));
        assertEquals(DetailAppActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Gmail", detail.getBundleExtra("ARG_APP_UPDATE").getString("name"));

        Intent trash = TabFixture.clickAndGetStarted(activity, TabFixture.row(fragment.rvCategoryCounter, "Recently deleted"));
        assertEquals(AppTrashActivity.class.getName(), trash.getComponent().getClassName());

        // Filtering to Email leaves one header and Gmail, so the grid drops from 5 items to 2.
        TabFixture.row(fragment.rvCategoryCounter, "Email").performClick();
        TabFixture.idle();
        assertEquals(2, fragment.rvApps.getAdapter().getItemCount());
        assertNull(TabFixture.row(fragment.rvApps, "GitHub"));
        assertTrue(TabFixture.row(fragment.rvCategoryCounter, "Email").isSelected());
    }

    @Test
    public void emptyStateUntilAnAccountIsAdded() {
        HomeActivity activity = TabFixture.open(R.id.navigation_home);
        HomeFragment fragment = (HomeFragment) TabFixture.shown(activity);
        assertEquals(View.VISIBLE, fragment.layoutNoData.getVisibility());
        assertEquals("0", count(fragment, "All"));

        Intent add = TabFixture.clickAndGetStarted(activity, fragment.btnAddNewRecord);
        assertEquals(AddAppActivity.class.getName(), add.getComponent().getClassName());
        // The row goes into the database before the result arrives, so the refresh that RESULT_OK
        // triggers finds it.
        TabFixture.account(1, 2, "Gmail", "me@mail.com", "pw-three");
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent());
        TabFixture.idle();

        assertEquals(View.GONE, fragment.layoutNoData.getVisibility());
        assertEquals("1", count(fragment, "All"));
        assertEquals("me@mail.com", ((TextView) TabFixture.row(fragment.rvApps, "Gmail").findViewById(R.id.tv_username)).getText().toString());
    }
}
