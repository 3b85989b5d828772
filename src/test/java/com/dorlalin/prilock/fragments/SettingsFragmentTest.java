/*
 * Robolectric test of the Settings tab, which clicks each row and checks either the screen it
 * starts or the value it stores. Clicks go through TabFixture.clickAndGetStarted, which returns
 * the intent the click started, or null.
 */
package com.dorlalin.prilock.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.AboutActivity;
import com.dorlalin.prilock.activities.HelpActivity;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

// The Settings tab
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Gives the class name of the screen that clicking the view with rowId starts; a click that
     * starts nothing gives a NullPointerException.
     */
    static String started(HomeActivity activity, int rowId) {
        return TabFixture.clickAndGetStarted(activity, activity.findViewById(rowId)).getComponent().getClassName();
    }

    @Test
    public void eachRowReachesItsScreenOrStoredValue() {
        Context context = RuntimeEnvironment.getApplication();
        // These are set before the activity opens, so the tab sees autofill as supported and
        // enabled when it is built.
        shadowOf(context.getSystemService(AutofillManager.class)).setAutofillSupported(true);
        shadowOf(context.getSystemService(AutofillManager.class)).setEnabled(true);
        HomeActivity activity = TabFixture.open(R.id.navigation_settings);

        Intent change = TabFixture.clickAndGetStarted(activity, activity.findViewById(R.id.layout_change_password));
        assertEquals(ChooseMethodLockActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(2, change.getIntExtra("ARG_TYPE", 0));
        assertEquals(ChangeSecretQuestionActivity.class.getName(), started(activity, R.id.layout_change_secret_question));
        assertEquals(AboutActivity.class.getName(), started(activity, R.id.layout_about));
        assertEquals(HelpActivity.class.getName(), started(activity, R.id.layout_help));
        assertEquals(AddAppActivity.class.getName(), started(activity, R.id.img_add_app));
        assertEquals("1.1.2", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        // Each read below uses the default opposite to the value expected, so a missing key fails
        // the assertion.
        SharedPreferences prefs = context.getSharedPreferences("password_manaager", Context.MODE_PRIVATE);
        // The row click turns the stored autofill flag off, and the switch click below turns it
        // back on.
        activity.findViewById(R.id.layout_auto_fill).performClick();
        assertFalse(prefs.getBoolean("TAG_AUTOFILL", true));
        // Turned on while another autofill service is selected: the system is asked to select this one
        Intent select = TabFixture.clickAndGetStarted(activity, activity.findViewById(R.id.sw_autofill));
        assertTrue(prefs.getBoolean("TAG_AUTOFILL", false));
        assertEquals(Settings.ACTION_REQUEST_SET_AUTOFILL_SERVICE, select.getAction());
        assertEquals("package:" + context.getPackageName(), select.getDataString());

        activity.findViewById(R.id.layout_biometric_authentication).performClick();
        // The flag is read back through AppSettings, so the row must write where AppSettings
        // reads.
        assertTrue(new AppSettings(context).isBiometricEnabled());
    }
}
