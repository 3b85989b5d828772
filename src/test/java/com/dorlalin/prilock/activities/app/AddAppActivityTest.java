package com.dorlalin.prilock.activities.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dorlalin.prilock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;
import unnamed.AppRepository;

// J18: adding an account
@RunWith(RobolectricTestRunner.class)
public class AddAppActivityTest {

    static AddAppActivity open() {
        return Robolectric.buildActivity(AddAppActivity.class).setup().get();
    }

    // Snackbars queue behind one another (and behind one an earlier test left): wait for the expected one
    static void assertSnackbar(Activity activity, int message) {
        String expected = activity.getString(message);
        String shown = null;
        for (int i = 0; i < 40 && !expected.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            shown = text == null ? null : text.getText().toString();
        }
        assertEquals(expected, shown);
    }

    @Test
    public void addsAnAccountWithAGeneratedPassword() {
        AddAppActivity add = open();
        add.edtName.setText("github");
        add.edtUsername.setText("alice");
        add.sliderLengthPassword.setValue(20);
        assertEquals("20", add.tvLengthPassword.getText().toString());
        add.btnRegeneratePassword.performClick();
        String generated = add.edtPassword.getText().toString();
        assertEquals(20, generated.length());
        assertEquals(add.getColor(R.color.safe_password), add.prPasswordStrength.getIndicatorColor()[0]);

        add.btnAddManual.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        AppInfo app = new AppInfo(shadowOf(add).getResultIntent().getBundleExtra("arg_app"));
        assertEquals("github", app.name);
        assertNotEquals(generated, app.password);
        assertEquals(generated, app.decryptPassword());
        AppInfo listed = AppRepository.queryApps(new AppRepository(add), "", -1, 0).get(0);
        assertEquals(generated, listed.decryptPassword());
    }

    @Test
    public void emptyFieldsAreRefused() {
        AddAppActivity add = open();
        add.edtPassword.setText("");
        add.btnAddManual.performClick();
        assertSnackbar(add, R.string.msg_please_input_name);
        add.edtName.setText("github");
        add.btnAddManual.performClick();
        assertSnackbar(add, R.string.msg_please_input_username);
        add.edtUsername.setText("alice");
        add.btnAddManual.performClick();
        assertSnackbar(add, R.string.msg_please_input_password);
        assertFalse(add.isFinishing());
        assertTrue(AppRepository.queryApps(new AppRepository(add), "", -1, 0).isEmpty());
    }

    @Test
    public void strengthBarColoursFollowTheBands() {
        AddAppActivity add = open();
        String[] passwords = {"abcd", "abcde", "abcdefghijkl", "abcdefghijk1"};
        int[] colours = {R.color.risk_password, R.color.weak_password, R.color.weak_password, R.color.safe_password};
        for (int i = 0; i < passwords.length; i++) {
            add.edtPassword.setText(passwords[i]);
            assertEquals(passwords[i], add.getColor(colours[i]), add.prPasswordStrength.getIndicatorColor()[0]);
        }
    }

    @Test
    public void savedGeneratorSettingsOpenTheNextForm() {
        AddAppActivity add = open();
        add.sliderLengthPassword.setValue(30);
        add.chkSymbols.setChecked(false);
        add.edtPassword.setText("kept-password");
        add.btnSavePassword.performClick();

        AddAppActivity next = open();
        assertEquals(30, (int) next.sliderLengthPassword.getValue());
        assertEquals("30", next.tvLengthPassword.getText().toString());
        assertFalse(next.chkSymbols.isChecked());
        assertEquals("kept-password", next.edtPassword.getText().toString());
    }
}
