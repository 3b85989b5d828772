/*
 * Drives password set-up end to end: the chooser starts SetLockPasswordActivity for a result, the
 * lambda given to run types into that activity, and the intent it returns is handed back to the
 * chooser. The secret questions are then answered through the LockFlows helpers, and the stored
 * lock is checked. Each step uses what the one before produced, so they must run in this order.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.password.SetLockPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A password set from the chooser, then the secret questions
@RunWith(RobolectricTestRunner.class)
public class SetLockPasswordTest {

    @Test
    public void aPasswordEnteredTwiceIsStoredAndHomeOpens() {
        ChooseMethodLockActivity chooser = Robolectric.buildActivity(ChooseMethodLockActivity.class).setup().get();
        // Tapping the password row makes the chooser start the set-up screen for a result;
        // nextForResult takes that request so it can be answered later.
        chooser.passwordMethodLayout.performClick();
        Intent set = nextForResult(chooser, SetLockPasswordActivity.class);
        Intent code = run(SetLockPasswordActivity.class, set, a -> {
            // A three-character entry keeps Next disabled, and the keyboard's Next action shows
            // the input note instead of moving on; the six-character entry further down enables
            // the button.
            a.passwordInput.setText("abc");
            assertFalse(a.nextButton.isEnabled());
            a.passwordInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            assertEquals(a.getString(R.string.note_input_password), a.passwordLayout.getError().toString());

            a.passwordInput.setText("s3cret");
            assertTrue(a.nextButton.isEnabled());
            // The first accepted entry keeps the same screen and switches it to the confirm stage,
            // as the new title shows.
            a.nextButton.performClick();
            assertEquals(a.getString(R.string.reenter_your_password), a.titleView.getText().toString());
            // One changed character is enough for Done to report a mismatch and stay on the
            // confirm stage.
            a.passwordInput.setText("s3cre7");
            a.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(a.getString(R.string.error_confirm_password_not_correct), a.passwordLayout.getError().toString());
            a.passwordInput.setText("s3cret");
            a.nextButton.performClick();
        });
        // The result must come back with the same request intent, set, so Robolectric matches it
        // to the chooser's pending request.
        shadowOf(chooser).receiveResult(set, Activity.RESULT_OK, code);
        answerQuestions(chooser);
        // assertLock expects 3, the type this flow stores alongside the plain password.
        assertLock(3, "s3cret");
    }
}
