/*
 * Drives the add-account form. Filling it and clicking Add stores an encrypted account and returns
 * it in the result, and a web address takes the icon of the matching template. Empty fields are
 * refused with snackbars, and the strength bar's colour follows the password. Saved generator
 * settings prefill the next form. The helpers open the form and gather the snackbar texts from the
 * view tree.
 */
package com.dorlalin.prilock.activities.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.IconUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.AppTemplate;

// Adding an account
@RunWith(RobolectricTestRunner.class)
public class AddAppActivityTest {

    static AddAppActivity open() {
        return Robolectric.buildActivity(AddAppActivity.class).setup().get();
    }

    // Clicks Add and returns the texts of the snackbars on screen. Material's snackbar queue is a
    // singleton that may still hold one from an earlier test whose timeout is gone: start a new one.
    static List<String> clickAdd(AddAppActivity activity) throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        activity.btnAddManual.performClick();
        // Idling lets the snackbar be created and attached before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectSnackbarTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collectSnackbarTexts(View view, List<String> texts) {
        // Matching on the snackbar text id finds each snackbar's message wherever it is attached
        // in the window.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbarTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void addsAnAccountWithAGeneratedPassword() {
        AddAppActivity add = open();
        add.edtName.setText("github");
        add.edtUsername.setText("alice");
        // The slider value shows in the length label as a whole number, so 20 reads "20".
        add.sliderLengthPassword.setValue(20);
        assertEquals("20", add.tvLengthPassword.getText().toString());
        add.btnRegeneratePassword.performClick();
        String generated = add.edtPassword.getText().toString();
        assertEquals(20, generated.length());
        // A 20-character generated password falls in the safe band, so the bar takes the safe
        // colour.
        assertEquals(add.getColor(R.color.safe_password), add.prPasswordStrength.getIndicatorColor()[0]);

        add.btnAddManual.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result bundle is rebuilt into an AppInfo, so the returned account can be checked
        // field by field.
        AppInfo app = new AppInfo(shadowOf(add).getResultIntent().getBundleExtra("arg_app"));
        assertEquals("github", app.name);
        // The stored password is cipher text, so it differs from the generated one, while
        // decryptPassword gives the original back.
        assertNotEquals(generated, app.password);
        assertEquals(generated, app.decryptPassword());
        // Reading the row back from the database proves the account was stored, not just returned
        // in the result.
        AppInfo listed = AppRepository.queryApps(new AppRepository(add), "", -1, 0).get(0);
        assertEquals(generated, listed.decryptPassword());
    }

    @Test
    public void aWebAddressTakesItsTemplatesIcon() throws Exception {
        // The template is added to the shared template list before the form opens. Its host
        // matches the typed address, so its icon is copied onto the new account.
        IconUtil.INSTANCE.getListAppTemplate().add(new AppTemplate(new JSONObject("{\"host\":\"github.com\",\"names\":\"GitHub\",\"icon\":\"gh-icon\"}")));
        AddAppActivity add = open();
        add.edtName.setText("https://github.com");
        add.edtUsername.setText("alice");
        add.edtPassword.setText("pw-1234");
        add.btnAddManual.performClick();
        assertEquals("gh-icon", new AppInfo(shadowOf(add).getResultIntent().getBundleExtra("arg_app")).icon);
    }

    /**
     * Filling the fields one at a time shows the order of the checks: name first, then username,
     * then password, each refusal naming the first empty field.
     */
    @Test
    public void emptyFieldsAreRefused() throws ReflectiveOperationException {
        AddAppActivity add = open();
        // The password is cleared because the form can open with one already filled, as the
        // saved-settings test shows.
        add.edtPassword.setText("");
        assertTrue(clickAdd(add).contains(add.getString(R.string.msg_please_input_name)));
        add.edtName.setText("github");
        assertTrue(clickAdd(add).contains(add.getString(R.string.msg_please_input_username)));
        add.edtUsername.setText("alice");
        assertTrue(clickAdd(add).contains(add.getString(R.string.msg_please_input_password)));
        // A refused add leaves the form open and writes no row.
        assertFalse(add.isFinishing());
        assertTrue(AppRepository.queryApps(new AppRepository(add), "", -1, 0).isEmpty());
    }

    @Test
    public void strengthBarColoursFollowTheBands() {
        AddAppActivity add = open();
        // Band examples: four letters is risky, five and twelve letters are weak, and twelve
        // characters that include a digit reach safe, so length alone doesn't make a password
        // safe.
        String[] passwords = {"abcd", "abcde", "abcdefghijkl", "abcdefghijk1"};
        int[] colours = {R.color.risk_password, R.color.weak_password, R.color.weak_password, R.color.safe_password};
        for (int i = 0; i < passwords.length; i++) {
            add.edtPassword.setText(passwords[i]);
            // Each password is also passed as the assert message, so a failure names its case.
            assertEquals(passwords[i], add.getColor(colours[i]), add.prPasswordStrength.getIndicatorColor()[0]);
        }
    }

    @Test
    public void savedGeneratorSettingsOpenTheNextForm() {
        AddAppActivity add = open();
        add.sliderLengthPassword.setValue(30);
        add.chkSymbols.setChecked(false);
        add.edtPassword.setText("kept-password");
        // Saving stores the length, the symbols choice and the typed password, and the next form
        // opened reads them back.
        add.btnSavePassword.performClick();

        AddAppActivity next = open();
        assertEquals(30, (int) next.sliderLengthPassword.getValue());
        assertEquals("30", next.tvLengthPassword.getText().toString());
        assertFalse(next.chkSymbols.isChecked());
        assertEquals("kept-password", next.edtPassword.getText().toString());
    }
}
