/*
 * Exercises the password unlock screen: the forgot-lock icon, the length gate on Confirm, the
 * clear button, a wrong password, and the right one entered through the keyboard's Done action. A
 * wrong entry clears the field and shows an error but keeps the screen open.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Unlocking with the password
@RunWith(RobolectricTestRunner.class)
public class UnlockPasswordTest {

    @Test
    public void theRightPasswordOpensHomeAndAWrongOneIsClearedWithAnError() {
        settings().saveLockCode("pass1");
        UnlockPasswordActivity activity = Robolectric.buildActivity(UnlockPasswordActivity.class).setup().get();

        activity.findViewById(R.id.img_forgot_pass_lock).performClick();
        assertEquals(ForgotPassLockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Three characters leave Confirm disabled, while the four-character "abcd" below enables
        // it.
        activity.passwordInput.setText("abc");
        assertFalse(activity.confirmButton.isEnabled());
        // The clear button empties the field.
        activity.clearButton.performClick();
        assertEquals("", activity.passwordInput.getText().toString());
        activity.passwordInput.setText("abcd");
        // The wrong password clears the field, sets the layout error and leaves the activity
        // running.
        activity.confirmButton.performClick();
        assertEquals("", activity.passwordInput.getText().toString());
        assertEquals(activity.getString(R.string.error_password_not_correct), activity.passwordLayout.getError().toString());
        assertFalse(activity.isFinishing());

        activity.passwordInput.setText("pass1");
        // The keyboard's Done action submits like Confirm, so the right password opens Home and
        // finishes.
        activity.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
