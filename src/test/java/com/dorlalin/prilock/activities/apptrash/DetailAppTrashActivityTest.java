/*
 * Robolectric tests of the trash detail screen. Each test gets its activity by seeding the trash
 * table, starting the list and clicking the first row, so the detail receives the same intent the
 * list builds. The tests check the masked and revealed password and the clipboard copy, then
 * restore and delete, each of which must finish the screen with RESULT_OK.
 */
package com.dorlalin.prilock.activities.apptrash;

import static com.dorlalin.prilock.activities.apptrash.AppTrashActivityTest.accounts;
import static com.dorlalin.prilock.activities.apptrash.AppTrashActivityTest.rows;
import static com.dorlalin.prilock.activities.apptrash.AppTrashActivityTest.seedTwoAndOneExpired;
import static com.dorlalin.prilock.activities.apptrash.AppTrashActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The trash detail, opened from the list as a tap opens it
@RunWith(RobolectricTestRunner.class)
public class DetailAppTrashActivityTest {

    /**
     * Child 0 is github (id 7), so every test here works on that row while netflix and the expired
     * row stay in the table.
     */
    private static DetailAppTrashActivity openFirstRow() {
        seedTwoAndOneExpired();
        AppTrashActivity list = start();
        list.rvApps.getChildAt(0).performClick();
        return Robolectric.buildActivity(DetailAppTrashActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void revealsAndCopiesThePlainPassword() {
        DetailAppTrashActivity detail = openFirstRow();
        assertEquals("github", detail.tvName.getText().toString());
        assertEquals("alice@mail.com", detail.tvUserid.getText().toString());
        // The mask has nine dots, as many as gh-pass-1 has characters. Each click on the field
        // toggles between the mask and the plain text.
        assertEquals("•••••••••", detail.tvPassword.getText().toString());
        detail.tvPassword.performClick();
        assertEquals("gh-pass-1", detail.tvPassword.getText().toString());
        detail.tvPassword.performClick();
        assertEquals("•••••••••", detail.tvPassword.getText().toString());

        // Copy puts the decrypted password, not the mask, on the clipboard as the first clip item.
        detail.imgCopyPassword.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gh-pass-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void restorePutsTheAccountBack() {
        DetailAppTrashActivity detail = openFirstRow();
        detail.btnRestore.performClick();
        // Restore moves the row into the accounts with its id and password. The two remaining
        // trash rows are netflix and the expired one, which no Home purge removed here.
        assertEquals(List.of("7:gh-pass-1"), accounts());
        assertEquals(2, rows("tbl_app_trash"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deleteRemovesItForGood() {
        DetailAppTrashActivity detail = openFirstRow();
        detail.btnDelete.performClick();
        // Delete leaves the accounts empty, so the row was dropped rather than restored; the trash
        // still holds the other two rows.
        assertEquals(List.of(), accounts());
        assertEquals(2, rows("tbl_app_trash"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
