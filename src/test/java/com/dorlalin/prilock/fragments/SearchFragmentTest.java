package com.dorlalin.prilock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.search.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J25: the Search tab
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Test
    public void matchMissAndPastKey() throws InterruptedException {
        TabFixture.account(1, 1, "GitHub", "octo", "pw-one");
        TabFixture.account(2, 2, "Gmail", "me@mail.com", "pw-two");
        HomeActivity activity = TabFixture.open(R.id.navigation_search);
        SearchFragment fragment = (SearchFragment) TabFixture.shown(activity);
        RecyclerView results = activity.findViewById(R.id.rv_apps);

        fragment.edtSearch.setText("git");
        TabFixture.idle();
        assertNotNull(TabFixture.row(results, "GitHub"));
        assertNull(TabFixture.row(results, "Gmail"));

        fragment.edtSearch.setText("zzz");
        TabFixture.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        Thread.sleep(5);   // a later search
        fragment.edtSearch.setText("me@mail");   // a username
        TabFixture.idle();
        assertNotNull(TabFixture.row(results, "Gmail"));
        Intent detail = TabFixture.clickAndGetStarted(activity, TabFixture.row(results, "Gmail"));
        assertEquals(DetailAppActivity.class.getName(), detail.getComponent().getClassName());

        // The keys that found accounts are offered, newest first, when the field gets focus
        ListAdapter keys = fragment.edtSearch.getAdapter();
        assertEquals(2, keys.getCount());
        assertEquals("me@mail", keys.getItem(0));
        assertEquals("git", keys.getItem(1));
        fragment.edtSearch.requestFocus();
        assertTrue(fragment.edtSearch.isPopupShowing());
    }
}
