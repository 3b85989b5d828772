/*
 * Follows an edit from the Home tab through the detail screen to the edit form and back. The form
 * opens with the stored password, length and flags. Renaming, regenerating and saving rewrites the
 * row with a new key. Passing each result back up then shows the new name and password on the
 * detail and the renamed row on the Home list.
 */
package com.dorlalin.prilock.activities.app;

import static com.dorlalin.prilock.activities.app.DetailAppActivityTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.TabFixture;
import com.dorlalin.prilock.fragments.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;
import unnamed.AppRepository;

// Change password from the detail screen, save, and the detail and the Home tab show it
@RunWith(RobolectricTestRunner.class)
public class EditAppActivityTest {

    @Test
    public void editSavesAndTheDetailShowsIt() {
        AppInfo app = seed("github", "s3cret-pass");
        HomeActivity home = TabFixture.open(R.id.navigation_home);
        HomeFragment tab = (HomeFragment) TabFixture.shown(home);
        Intent opened = TabFixture.clickAndGetStarted(home, TabFixture.row(tab.rvApps, "github"));
        DetailAppActivity detail = Robolectric.buildActivity(DetailAppActivity.class, opened).setup().get();
        detail.btnChangePassword.performClick();
        // Change password starts the edit form for a result, and its intent is reused both to
        // build the form and to return the result.
        Intent editIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        EditAppActivity edit = Robolectric.buildActivity(EditAppActivity.class, editIntent).setup().get();
        assertEquals("s3cret-pass", edit.edtPassword.getText().toString());
        // The length label shows the seeded length of 12, and symbols are on as seeded.
        assertEquals("12", edit.tvLengthPassword.getText().toString());
        assertTrue(edit.chkSymbols.isChecked());

        edit.edtName.setText("gitlab");
        edit.sliderLengthPassword.setValue(16);
        edit.btnRegeneratePassword.performClick();
        String newPassword = edit.edtPassword.getText().toString();
        assertEquals(16, newPassword.length());
        edit.btnSave.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();

        AppInfo listed = AppRepository.queryApps(new AppRepository(detail), "", -1, 0).get(0);
        assertEquals("gitlab", listed.name);
        // A regenerated password is stored under a fresh key, so the key differs from the seeded
        // one.
        assertNotEquals(app.key, listed.key);
        assertEquals(newPassword, listed.decryptPassword());

        // Returning OK to the detail makes it show the new values and set 216, which Home then
        // handles as an update.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, result);
        assertEquals("gitlab", detail.tvName.getText().toString());
        detail.tvPassword.performClick();
        assertEquals(newPassword, detail.tvPassword.getText().toString());
        assertEquals(216, shadowOf(detail).getResultCode());

        shadowOf(home).receiveResult(opened, 216, shadowOf(detail).getResultIntent());
        TabFixture.idle();
        assertNotNull(TabFixture.row(tab.rvApps, "gitlab"));
        // The row now appears under the new name only, so it was updated in place rather than
        // added alongside the old one.
        assertNull(TabFixture.row(tab.rvApps, "github"));
    }
}
