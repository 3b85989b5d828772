/*
 * Test helpers shared by the tab tests. account and trash write rows into the app's database
 * before an activity is built, open builds HomeActivity and selects a tab, and the rest read state
 * back. idle must follow anything that posts work to the main looper before a view or fragment is
 * read; open and clickAndGetStarted already call it themselves.
 */
package com.dorlalin.prilock.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.security.Key;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppRepository;
import unnamed.AppTrashItem;
import unnamed.CategoryEntry;
import unnamed.SQLiteOpenHelperImpl;

/** Accounts and trash rows as the app stores them, and HomeActivity opened on one of its tabs. */
public final class TabFixture {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L keeps the product in long arithmetic.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    // Stored through the repository, the password encrypted under its own key
    public static void account(int id, int categoryId, String name, String username, String password) {
        // Each account gets a fresh key, whose text form is stored next to the ciphertext so the
        // password can be decrypted.
        Key key = ProtectUtil.INSTANCE.generateKey();
        long now = System.currentTimeMillis();
        new AppRepository(RuntimeEnvironment.getApplication()).insertApp(new AppTrashItem(0, id,
                new CategoryEntry(categoryId, "", "", "", false, false), name, username,
                ProtectUtil.INSTANCE.encrypt(password, key), ProtectUtil.INSTANCE.formatKey(key), password.length(),
                true, true, true, true, true, null, now, now, now, 0));
    }

    /**
     * Writes straight into tbl_app_trash, bypassing the repository, with category 1 and a name
     * made of deleted followed by appId, e.g. deleted9.
     */
    public static void trash(int appId, long dateExpired) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("category_id", 1);
        values.put("name", "deleted" + appId);
        values.put("date_expired", dateExpired);
        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().insert("tbl_app_trash", null, values);
        helper.close();
    }

    public static HomeActivity open(int tabId) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.navView.setSelectedItemId(tabId);
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(HomeActivity activity) {
        // The fragment at R.id.container hosts navigation, and its child manager's primary
        // navigation fragment is the tab on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // The row of a list whose R.id.tv_name reads text, or null
    public static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled off screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static Intent clickAndGetStarted(HomeActivity activity, View view) {
        // Empties the queue of started intents so the one returned comes from this click; it is
        // null if the click started nothing.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what started before the click
        }
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
