/*
 * Robolectric test of recovering a forgotten lock, starting from storeLock's lock and questions.
 * The forgot screen must show the stored questions, reject a missing or wrong answer, and on the
 * right answers start the chooser with ARG_TYPE 3. A new passcode set through that chooser
 * replaces the lock, keeps the questions and restarts StartActivity with the back stack cleared.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.StartActivity;
import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The right answers to the stored questions lead to a new lock and a fresh start
@RunWith(RobolectricTestRunner.class)
public class ForgotPassLockTest {

    @Test
    public void theRightAnswersLetANewLockBeSet() {
        storeLock();
        ForgotPassLockActivity forgot = Robolectric.buildActivity(ForgotPassLockActivity.class).setup().get();
        // Stored question ids 1 and 3 index secret_questions_1 and secret_questions_2 respectively
        // to give the shown text.
        assertEquals(forgot.getResources().getStringArray(R.array.secret_questions_1)[1], forgot.question1View.getText().toString());
        assertEquals(forgot.getResources().getStringArray(R.array.secret_questions_2)[3], forgot.question2View.getText().toString());

        forgot.answer1Input.setText("Rex");
        // With only the first answer filled, the missing-answer error shows.
        forgot.confirmButton.performClick();
        assertEquals(forgot.getString(R.string.error_input_answer), forgot.messageView.getText().toString());
        // A filled but wrong second answer gives the wrong-answer error and keeps the screen open.
        forgot.answer2Input.setText("London");
        forgot.confirmButton.performClick();
        assertEquals(forgot.getString(R.string.error_answer), forgot.messageView.getText().toString());
        assertFalse(forgot.isFinishing());

        forgot.answer2Input.setText("Paris");
        forgot.confirmButton.performClick();
        assertTrue(forgot.isFinishing());
        Intent choose = shadowOf(forgot).getNextStartedActivity();
        // The default of 1 passed to getIntExtra differs from the expected 3, so this assertion
        // also shows the extra is present.
        assertEquals(3, choose.getIntExtra("ARG_TYPE", 1));

        ChooseMethodLockActivity chooser = Robolectric.buildActivity(ChooseMethodLockActivity.class, choose).setup().get();
        chooser.passcodeMethodLayout.performClick();
        Intent change = nextForResult(chooser, ChangeLockPassCodeActivity.class);
        shadowOf(chooser).receiveResult(change, Activity.RESULT_OK, run(ChangeLockPassCodeActivity.class, change, a -> {
            type(a.keyPadView, "135790");
            a.nextButton.performClick();
            type(a.keyPadView, "135790");
            a.nextButton.performClick();
        }));
        assertLock(1, "135790");
        assertQuestions(1, "Rex", 3, "Paris");
        // Unlike the Settings path with ARG_TYPE 2, this chooser restarts StartActivity once the
        // new lock is stored.
        Intent restart = shadowOf(chooser).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // getFlags must equal FLAG_ACTIVITY_CLEAR_TOP alone, so any other flag on the restart
        // intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
    }
}
