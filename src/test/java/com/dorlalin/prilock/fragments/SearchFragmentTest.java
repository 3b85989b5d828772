/*
 * Robolectric tests of the Search tab. Typing into its field searches account names and usernames,
 * and an empty result shows the no-data layout instead of the list. A result opens account detail,
 * and keys that found something are kept and offered again. The second test passes the key as the
 * arg_key_search navigation argument and expects it both in the field and searched.
 */
package com.dorlalin.prilock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Search tab
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Test
    public void matchMissAndPastKey() throws InterruptedException {
        TabFixture.account(1, 1, "GitHub", "octo", "pw-one");
        TabFixture.account(2, 2, "Gmail", "me@mail.com", "pw-two");
        HomeActivity activity = TabFixture.open(R.id.navigation_search);
        SearchFragment fragment = (SearchFragment) TabFixture.shown(activity);
        RecyclerView results = activity.findViewById(R.id.rv_apps);

        // Typing searches and leaves the keyboard up for the next character
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        fragment.edtSearch.requestFocus();
        // The keyboard is shown first so the test can check that a search does not hide it.
        keyboard.showSoftInput(fragment.edtSearch, 0);
        fragment.edtSearch.setText("git");
        TabFixture.idle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertNotNull(TabFixture.row(results, "GitHub"));
        assertNull(TabFixture.row(results, "Gmail"));

        fragment.edtSearch.setText("zzz");
        TabFixture.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_data).getVisibility());
        // There is no match for zzz, so the list is hidden and the no-data layout shown.
        assertEquals(View.GONE, results.getVisibility());

        // Keys are offered newest first; the pause keeps the two searches apart in time so that
        // order is fixed.
        Thread.sleep(5);   // a later search
        fragment.edtSearch.setText("me@mail");   // a username
        TabFixture.idle();
        assertNotNull(TabFixture.row(results, "Gmail"));
        Intent detail = TabFixture.clickAndGetStarted(activity, TabFixture.row(results, "Gmail"));
        assertEquals(DetailAppActivity.class.getName(), detail.getComponent().getClassName());

        // The keys that found accounts are offered, newest first, when the field gets focus
        ListAdapter keys = fragment.edtSearch.getAdapter();
        // zzz found nothing and is not offered, which leaves two keys.
        assertEquals(2, keys.getCount());
        assertEquals("me@mail", keys.getItem(0));
        assertEquals("git", keys.getItem(1));
        // Focus is dropped and taken again so the gain of focus, which shows the offered keys,
        // happens after they were stored.
        fragment.edtSearch.clearFocus();
        fragment.edtSearch.requestFocus();
        assertTrue(fragment.edtSearch.isPopupShowing());
    }

    @Test
    public void aSearchKeyArgumentIsSearched() {
        TabFixture.account(1, 1, "GitHub", "octo", "pw-one");
        TabFixture.account(2, 2, "Gmail", "me@mail.com", "pw-two");
        HomeActivity activity = TabFixture.open(R.id.navigation_home);
        Bundle args = new Bundle();
        args.putString("arg_key_search", "git");
        // The navigation argument is the only input here; nothing is typed.
        activity.navController.navigate(R.id.navigation_search, args);
        TabFixture.idle();
        SearchFragment fragment = (SearchFragment) TabFixture.shown(activity);
        RecyclerView results = activity.findViewById(R.id.rv_apps);
        assertEquals("git", fragment.edtSearch.getText().toString());
        assertNotNull(TabFixture.row(results, "GitHub"));
        assertNull(TabFixture.row(results, "Gmail"));
    }
}
