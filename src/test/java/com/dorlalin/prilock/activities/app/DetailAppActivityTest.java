/*
 * Seeds accounts directly into the SQLite table, then opens the detail screen as the list does,
 * with the account's bundle as an extra. One test reveals and hides the password, copies it, and
 * checks that category and autofill changes are written at once. The other deletes through the
 * Home tab's flow and checks the trash row, its thirty-day expiry, the result code and the tab's
 * empty state.
 */
package com.dorlalin.prilock.activities.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.fragments.TabFixture;
import com.dorlalin.prilock.fragments.home.HomeFragment;
import com.dorlalin.prilock.utils.ProtectUtil;

import java.security.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.CategoryEntry;
import unnamed.SQLiteOpenHelperImpl;

// The account detail, opened as the Home tab opens it; the tab follows a delete
@RunWith(RobolectricTestRunner.class)
public class DetailAppActivityTest {

    /**
     * Each call opens a new helper on the application context, which reaches the same database the
     * repository reads.
     */
    static SQLiteDatabase db() {
        return new SQLiteOpenHelperImpl(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** An account in category 2 with autofill on, as AddAppActivity stores it. */
    static AppInfo seed(String name, String password) {
        // Each account gets its own key; the password is encrypted with that key and the formatted
        // key is stored beside it, so the password column holds only cipher text.
        Key key = ProtectUtil.INSTANCE.generateKey();
        ContentValues values = new ContentValues();
        values.put("category_id", 2);
        values.put("name", name);
        values.put("username", "alice");
        values.put("password", ProtectUtil.INSTANCE.encrypt(password, key));
        values.put("key", ProtectUtil.INSTANCE.formatKey(key));
        values.put("length", 12);
        // All five flags are stored as 1, so the account starts with every generator option and
        // autofill turned on.
        for (String flag : new String[]{"is_symbols", "is_numbers", "is_uppercase", "is_lowercase", "is_autofill"}) {
            values.put(flag, 1);
        }
        values.put("icon", "");
        db().insert("tbl_app", null, values);
        // getLastInsertedApp reads the row back, so the returned AppInfo carries the id the
        // database assigned.
        return new AppRepository(RuntimeEnvironment.getApplication()).getLastInsertedApp();
    }

    static DetailAppActivity open(AppInfo app) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DetailAppActivity.class).putExtra("ARG_APP_UPDATE", app.toBundle());
        return Robolectric.buildActivity(DetailAppActivity.class, intent).setup().get();
    }

    static String column(String sql) {
        // Reads the first column of the first row; every query used here returns a single row.
        Cursor cursor = db().rawQuery(sql, null);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void revealsCopiesAndStoresCategoryAndAutofill() {
        DetailAppActivity detail = open(seed("github", "s3cret-pass"));
        assertEquals("github", detail.tvName.getText().toString());
        // The masked text is eleven dots, the same length as the eleven-character seeded password.
        assertEquals("•••••••••••", detail.tvPassword.getText().toString());
        // Each click on the password toggles it between masked and plain text.
        detail.tvPassword.performClick();
        assertEquals("s3cret-pass", detail.tvPassword.getText().toString());
        detail.tvPassword.performClick();
        assertEquals("•••••••••••", detail.tvPassword.getText().toString());

        detail.btnCopyPassword.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("s3cret-pass", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The spinner starts on the seeded category 2; selecting position 4 stores category 5 in
        // this list.
        assertEquals(2, ((CategoryEntry) detail.spinnerCategory.getSelectedItem()).id);
        detail.spinnerCategory.setSelection(4);
        // Selection callbacks arrive through the main looper, so it is idled before the table is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", column("SELECT category_id FROM tbl_app"));

        detail.swAutofill.setChecked(false);
        assertEquals("0", column("SELECT is_autofill FROM tbl_app"));
        // 216 is the result code the detail sets after a change; the edit test shows the Home tab
        // receiving it.
        assertEquals(216, shadowOf(detail).getResultCode());
    }

    @Test
    public void deleteMovesTheAccountToTheTrashFor30Days() {
        AppInfo app = seed("github", "s3cret-pass");
        HomeActivity home = TabFixture.open(R.id.navigation_home);
        HomeFragment tab = (HomeFragment) TabFixture.shown(home);
        // The detail is built from the exact intent the tab started, so it gets the same extras
        // the tab sent.
        Intent opened = TabFixture.clickAndGetStarted(home, TabFixture.row(tab.rvApps, "github"));
        DetailAppActivity detail = Robolectric.buildActivity(DetailAppActivity.class, opened).setup().get();
        detail.imgDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0", column("SELECT count(*) FROM tbl_app"));
        assertEquals(String.valueOf(app.entryId), column("SELECT app_id FROM tbl_app_trash"));
        long expires = Long.parseLong(column("SELECT date_expired FROM tbl_app_trash"));
        // Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
        long days30 = 30L * 24 * 60 * 60 * 1000;
        long now = Calendar.getInstance().getTimeInMillis();
        // One minute of slack covers the time between the delete and this check.
        assertTrue(Math.abs(now + days30 - expires) < 60_000);
        assertEquals(113, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        // Passing the detail's result back to Home with the started intent makes the tab react as
        // it would after a real return.
        shadowOf(home).receiveResult(opened, 113, shadowOf(detail).getResultIntent());
        TabFixture.idle();
        assertNull(TabFixture.row(tab.rvApps, "github"));
        // With its only account deleted, the tab shows its no-data layout.
        assertEquals(View.VISIBLE, tab.layoutNoData.getVisibility());
    }
}
