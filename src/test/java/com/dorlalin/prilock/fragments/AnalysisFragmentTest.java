/*
 * Checks the Analysis tab. TabFixture stores four accounts whose passwords score at and just past
 * the band edges, then opens the tab. The test reads the per-band counts and the secured
 * percentage, filters the list to the weak band, and opens one row's detail screen.
 */
package com.dorlalin.prilock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Analysis tab
@RunWith(RobolectricTestRunner.class)
public class AnalysisFragmentTest {
    /**
     * Reads the current text of a TextView found by id in the activity.
     */
    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsPercentageAtTheBandEdgesAndGroups() {
        // Strength: 5 a character (up to 12) and 10 a character class
        TabFixture.account(1, 1, "Edge30", "a", "abcd");          // 30: risk
        // With the rule above, "abcd" is 4×5 + 10 = 30, "abcde" 25 + 10 = 35, "abcdefghi1" with
        // two classes 50 + 20 = 70, and "abcdefghij1" 55 + 20 = 75. So 30 is risk, 35 and 70 are
        // weak, and 75 is safe.
        TabFixture.account(2, 1, "Score35", "b", "abcde");        // 35: weak
        TabFixture.account(3, 2, "Edge70", "c", "abcdefghi1");    // 70: weak
        TabFixture.account(4, 2, "Score75", "d", "abcdefghij1");  // 75: safe
        HomeActivity activity = TabFixture.open(R.id.navigation_analysis);
        AnalysisFragment fragment = (AnalysisFragment) TabFixture.shown(activity);

        // One safe account out of four gives 25, shown as "25%", as the secured text and as the
        // progress value.
        assertEquals("1", text(activity, R.id.tv_safe_quantity));
        assertEquals("2", text(activity, R.id.tv_weak_quantity));
        assertEquals("1", text(activity, R.id.tv_risk_quantity));
        assertEquals("25%", text(activity, R.id.tv_progress));
        assertEquals("25" + activity.getString(R.string.str_format_secured), text(activity, R.id.tv_percent));
        assertEquals(25f, fragment.progressBar.getProgress(), 0f);

        // Tapping the weak group lists only weak accounts: Score35 and Edge70 appear and Score75
        // does not. Idling lets the list refresh first.
        fragment.layoutWeak.performClick();
        TabFixture.idle();
        assertNotNull(TabFixture.row(fragment.appsRecyclerView, "Score35"));
        assertNotNull(TabFixture.row(fragment.appsRecyclerView, "Edge70"));
        assertNull(TabFixture.row(fragment.appsRecyclerView, "Score75"));

        // Clicking a row starts DetailAppActivity with the account's name inside the
        // ARG_APP_UPDATE bundle.
        Intent detail = TabFixture.clickAndGetStarted(activity, TabFixture.row(fragment.appsRecyclerView, "Edge70"));
        assertEquals(DetailAppActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Edge70", detail.getBundleExtra("ARG_APP_UPDATE").getString("name"));
    }
}
