/*
 * Robolectric tests of the trash list screen. Each test seeds tbl_app_trash directly through
 * SQLiteOpenHelperImpl before the activity starts, so the screen reads rows it did not write. The
 * static helpers are shared with DetailAppTrashActivityTest: trash and seedTwoAndOneExpired write
 * rows, and start and layout build the activity and force a layout pass. rows, accounts,
 * shownNames and count read back the tables, the restored accounts, the visible rows and the Home
 * counters. Each test drives clicks, search or swipes, then checks the screen, the tables and the
 * RESULT_OK the list reports to its caller.
 */
package com.dorlalin.prilock.activities.apptrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.TabFixture;
import com.dorlalin.prilock.fragments.home.HomeFragment;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.SQLiteOpenHelperImpl;
import unnamed.SwipeCallback;

// The trash list; the Home tab's counters follow a restore
@RunWith(RobolectricTestRunner.class)
public class AppTrashActivityTest {
    /**
     * Milliseconds in a day, used to place expiry dates around now(); for example, now + 29 * DAY
     * is 29 days ahead.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    // The app's clock (under Robolectric, android.icu's Calendar runs on the shadow clock)
    static long now() {
        return android.icu.util.Calendar.getInstance().getTimeInMillis();
    }

    // A deleted account as DeleteAppListener stores it (category 1, password encrypted under its key)
    static void trash(int appId, String name, String username, String password, long dateExpired) {
        // Each row gets a fresh key. The password column holds the ciphertext and the key column
        // the formatted key, so each row carries what accounts() needs to read its password back.
        ProtectUtil util = ProtectUtil.INSTANCE;
        Key key = util.generateKey();
        // Subtracting the id gives each seeded row its own timestamp: id 7 gets now − 7 ms and id
        // 9 gets now − 9 ms.
        long lastUsed = now() - appId;
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("category_id", 1);
        values.put("name", name);
        values.put("username", username);
        values.put("password", util.encrypt(password, key));
        values.put("key", util.formatKey(key));
        values.put("length", password.length());
        for (String flag : new String[]{"is_symbols", "is_numbers", "is_uppercase", "is_lowercase", "is_autofill"}) {
            values.put(flag, 1);
        }
        values.put("icon", "");
        values.put("date_created", lastUsed);
        values.put("date_modified", lastUsed);
        values.put("date_last_used", lastUsed);
        values.put("date_expired", dateExpired);
        // A fresh helper is made per call and closed right after the insert, so no connection
        // stays open when the activity opens its own.
        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().insert("tbl_app_trash", null, values);
        helper.close();
    }

    /**
     * Three rows: id 7 expires in 29 days, id 9 in one day, and id 11 expired a day ago. Two are
     * listed and one is left for the purge and count checks.
     */
    static void seedTwoAndOneExpired() {
        long now = now();
        trash(7, "github", "alice@mail.com", "gh-pass-1", now + 29 * DAY);
        trash(9, "netflix", "bob", "nf-pass-2", now + DAY);
        trash(11, "oldsite", "carol", "old-pass", now - DAY);
    }

    static long rows(String table) {
        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getReadableDatabase();
        // queryNumEntries counts every row, expired ones too, so a count of 2 after one delete
        // means the expired row is still there.
        long count = DatabaseUtils.queryNumEntries(db, table);
        helper.close();
        return count;
    }

    // The accounts as the app reads them back, "id:plain password" each
    static List<String> accounts() {
        List<String> result = new ArrayList<>();
        // Reads through the app's own repository and decrypts each password. A match like
        // "7:gh-pass-1" therefore shows that a restored row kept its id and a password the app can
        // read back.
        for (AppInfo app : AppRepository.queryApps(new AppRepository(RuntimeEnvironment.getApplication()), "", -1, 0)) {
            result.add(app.entryId + ":" + app.decryptPassword());
        }
        return result;
    }

    static String count(HomeFragment tab, String counter) {
        // Finds the counter row by its label in the Home tab's list and returns the text of its
        // tv_count, for example "2" for Recently deleted after seeding.
        return ((TextView) TabFixture.row(tab.rvCategoryCounter, counter).findViewById(R.id.tv_count)).getText().toString();
    }

    static AppTrashActivity start() {
        // setup() runs the activity through create, start and resume before the layout pass.
        AppTrashActivity activity = Robolectric.buildActivity(AppTrashActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    static void layout(AppTrashActivity activity) {
        // Exact 1080 by 1920 measure specs, followed by layout, give the RecyclerView a layout
        // pass so its rows exist as child views the tests can read and click.
        activity.rvApps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rvApps.layout(0, 0, 1080, 1920);
    }

    static List<String> shownNames(AppTrashActivity activity) {
        // Lays out again first, so adapter changes made by a search, restore or delete reach the
        // child views before they are read.
        layout(activity);
        List<String> names = new ArrayList<>();
        // A hidden list counts as empty, which is how the tests see the empty-state screen.
        if (activity.rvApps.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < activity.rvApps.getChildCount(); i++) {
                names.add(((TextView) activity.rvApps.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void listsUnexpiredRowsAndSearchFiltersThem() {
        // Id 11 expired yesterday, so only github and netflix are listed and the empty-state
        // layout stays hidden.
        seedTwoAndOneExpired();
        AppTrashActivity activity = start();
        assertEquals(List.of("github", "netflix"), shownNames(activity));
        assertEquals(View.GONE, activity.layoutNoPasswordDeleted.getVisibility());

        // The query "bob" matches the second row's username, not its name, so search covers
        // usernames too.
        activity.edtSearch.setText("bob");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("netflix"), shownNames(activity));
        // Upper-case "HUB" still finds github, so matching ignores case.
        activity.edtSearch.setText("HUB");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("github"), shownNames(activity));
        // Clearing the text brings back the full list with no search action sent.
        activity.edtSearch.setText("");
        assertEquals(List.of("github", "netflix"), shownNames(activity));
    }

    @Test
    public void expiredRowsAreNeverListed() {
        // With only an expired row, the list stays empty and the empty-state layout shows.
        trash(11, "oldsite", "carol", "old-pass", now() - DAY);
        AppTrashActivity activity = start();
        assertEquals(List.of(), shownNames(activity));
        assertEquals(View.VISIBLE, activity.layoutNoPasswordDeleted.getVisibility());
    }

    @Test
    public void selectAllThenRestoreSelectedPutsTheAccountsBack() {
        seedTwoAndOneExpired();
        // Home counts 2 recently deleted, leaving out the expired row. The trash screen is then
        // started with the exact intent that Home's row click produced.
        HomeActivity home = TabFixture.open(R.id.navigation_home);
        HomeFragment tab = (HomeFragment) TabFixture.shown(home);
        assertEquals("2", count(tab, "Recently deleted"));
        Intent opened = TabFixture.clickAndGetStarted(home, TabFixture.row(tab.rvCategoryCounter, "Recently deleted"));
        AppTrashActivity activity = Robolectric.buildActivity(AppTrashActivity.class, opened).setup().get();
        layout(activity);
        // Selection mode shows the select toolbar with nothing ticked, and restore stays disabled
        // while no row is ticked.
        activity.imgSelect.performClick();
        assertEquals(View.VISIBLE, activity.layoutToolbarSelect.getVisibility());
        assertEquals("0 item selected", activity.tvNumberSelected.getText().toString());
        assertFalse(activity.tvRestoreSelected.isEnabled());

        // Select all ticks both listed rows, and the label switches to the plural form for two.
        activity.chkSelectAll.performClick();
        assertEquals("2 items selected", activity.tvNumberSelected.getText().toString());
        activity.tvRestoreSelected.performClick();

        // Both rows come back with their original ids and decryptable passwords.
        assertEquals(List.of("7:gh-pass-1", "9:nf-pass-2"), accounts());
        // Home's purge on start removed the expired row
        assertEquals(0, rows("tbl_app_trash"));
        // After the restore the list is empty, selection mode is left and the select toolbar
        // hides.
        assertEquals(List.of(), shownNames(activity));
        assertEquals(View.VISIBLE, activity.layoutNoPasswordDeleted.getVisibility());
        assertEquals(View.GONE, activity.layoutToolbarSelect.getVisibility());
        assertFalse(activity.getAppAdapter().selectionMode);
        // The swipe helper is back beside the row decoration
        assertEquals(2, activity.rvApps.getItemDecorationCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Feeding the trash screen's RESULT_OK back to Home and idling the looper makes Home
        // reload its counters: All rises to 2 and Recently deleted drops to 0.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        TabFixture.idle();
        assertEquals("2", count(tab, "All"));
        assertEquals("0", count(tab, "Recently deleted"));
    }

    @Test
    public void deleteSelectedRemovesTheTickedRowForGood() {
        // No Home is started here, so the expired row is never purged and stays in the table.
        seedTwoAndOneExpired();
        AppTrashActivity activity = start();
        activity.imgSelect.performClick();
        // Lays out again after entering selection mode, so the click lands on the current child
        // views.
        layout(activity);
        // Child 1 is netflix. In selection mode a click ticks the row instead of opening the
        // detail.
        activity.rvApps.getChildAt(1).performClick();
        assertEquals("1 item selected", activity.tvNumberSelected.getText().toString());
        activity.tvDeleteSelected.performClick();

        assertEquals(List.of("github"), shownNames(activity));
        // Two rows remain, github and the expired id 11, and tbl_app stays empty, so delete
        // dropped the row rather than restoring it.
        assertEquals(2, rows("tbl_app_trash"));
        assertEquals(0, rows("tbl_app"));
        assertEquals(View.GONE, activity.layoutBottomAction.getVisibility());
        assertFalse(activity.getAppAdapter().selectionMode);
        assertEquals(2, activity.rvApps.getItemDecorationCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void swipeRightRestoresAndSwipeLeftDeletesThatRow() {
        seedTwoAndOneExpired();
        AppTrashActivity activity = start();
        // The callback is built by hand and onSwiped is called directly, so no touch gesture is
        // needed.
        SwipeCallback swipe = new SwipeCallback(activity, activity.rvApps);
        // A right swipe on position 1 (netflix) restores it: the row moves to the accounts and
        // leaves the list.
        swipe.onSwiped(activity.rvApps.findViewHolderForAdapterPosition(1), ItemTouchHelper.RIGHT);
        assertEquals(List.of("9:nf-pass-2"), accounts());
        assertEquals(List.of("github"), shownNames(activity));

        // A left swipe on position 0 (github) deletes it: the accounts stay as they were, and only
        // the expired row is left in the table.
        swipe.onSwiped(activity.rvApps.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(List.of("9:nf-pass-2"), accounts());
        assertEquals(1, rows("tbl_app_trash"));
        assertEquals(View.VISIBLE, activity.layoutNoPasswordDeleted.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void tapOpensTheDetailAndItsResultReloadsTheList() {
        seedTwoAndOneExpired();
        AppTrashActivity activity = start();
        // A click outside selection mode opens the detail and passes the row in the
        // ARG_APP_TRASH_DETAIL bundle.
        activity.rvApps.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailAppTrashActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("github", detail.getBundleExtra("ARG_APP_TRASH_DETAIL").getString("name"));

        // The detail deleted that row and returned RESULT_OK
        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().delete("tbl_app_trash", "app_id=7", null);
        helper.close();
        // RESULT_OK from the detail makes the list reload from the database. github is gone, and
        // the list passes RESULT_OK on to its own caller.
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        assertEquals(List.of("netflix"), shownNames(activity));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
