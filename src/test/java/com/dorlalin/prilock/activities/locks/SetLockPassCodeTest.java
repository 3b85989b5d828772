/*
 * Robolectric tests of setting a first passcode. The chooser opens SetLockPassCodeActivity, the
 * passcode is entered and confirmed, its result carries the code back, and the secret questions
 * finish setup. A second test drives the keypad on its own: backspace, clear, the six-digit
 * minimum before next is enabled, and a mismatched confirmation.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.passcode.SetLockPassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A passcode set from the chooser, then the secret questions
@RunWith(RobolectricTestRunner.class)
public class SetLockPassCodeTest {

    @Test
    public void aConfirmedPasscodeIsStoredAndHomeOpens() {
        // No ARG_TYPE extra is passed, so this is the chooser's default path, which opens Home
        // after the questions.
        ChooseMethodLockActivity chooser = Robolectric.buildActivity(ChooseMethodLockActivity.class).setup().get();
        chooser.passcodeMethodLayout.performClick();
        Intent set = nextForResult(chooser, SetLockPassCodeActivity.class);
        Intent code = run(SetLockPassCodeActivity.class, set, a -> {
            // Seven digits are typed, yet the confirmation 123456 is accepted below, so the
            // seventh tap does not lengthen the code.
            type(a.keypadView, "1234567");
            assertTrue(a.btnNext.isEnabled());
            a.btnNext.performClick();
            assertEquals(a.getString(R.string.confirm_device_password), a.tvTitle.getText().toString());
            // The confirm step starts with the dots cleared.
            assertFalse(a.imgDot1.isSelected());
            type(a.keypadView, "123456");
            a.btnNext.performClick();
        });
        // The result carries the confirmed code to the chooser as ARG_PASSWORD.
        assertEquals("123456", code.getStringExtra("ARG_PASSWORD"));
        shadowOf(chooser).receiveResult(set, Activity.RESULT_OK, code);
        answerQuestions(chooser);
        assertLock(1, "123456");
        assertQuestions(1, "Rex", 3, "Paris");
    }

    @Test
    public void backspaceClearAndAWrongConfirmation() {
        SetLockPassCodeActivity a = Robolectric.buildActivity(SetLockPassCodeActivity.class).setup().get();
        type(a.keypadView, "12");
        // The key labelled with that character removes the last digit: one dot stays lit and the
        // second goes out.
        key(a.keypadView, "\u232B").performClick();
        assertTrue(a.imgDot1.isSelected());
        assertFalse(a.imgDot2.isSelected());
        a.findViewById(R.id.btn_clear).performClick();
        assertFalse(a.imgDot1.isSelected());
        type(a.keypadView, "12345");
        // Five digits leave next disabled. Typing "6" then makes 123456, and the click moves on to
        // the confirm step.
        assertFalse(a.btnNext.isEnabled());

        type(a.keypadView, "6");
        a.btnNext.performClick();
        // 654321 does not match 123456, so the error shows, the dots clear and the screen stays
        // open.
        type(a.keypadView, "654321");
        a.btnNext.performClick();
        assertEquals(View.VISIBLE, a.tvMessageError.getVisibility());
        assertFalse(a.imgDot1.isSelected());
        assertFalse(a.isFinishing());
    }
}
