/*
 * Robolectric test of replacing the secret questions from Settings and then using them on the
 * forgot-lock screen. It starts from storeLock's questions 1 and 3, answers new ones on
 * ChangeSecretQuestionActivity and checks what is stored. It then opens ForgotPassLockActivity to
 * show that the old answers fail and the new ones succeed.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// New questions from Settings, then read back by the forgot-lock screen
@RunWith(RobolectricTestRunner.class)
public class ChangeSecretQuestionTest {

    @Test
    public void theNewAnswersOpenTheForgottenLock() {
        storeLock();
        ChangeSecretQuestionActivity q = Robolectric.buildActivity(ChangeSecretQuestionActivity.class).setup().get();
        answer(q.spinnerQuestion1, 2, q.answerOneEdit, "Blue");
        // Pressing done while the second question is still unchosen shows the choose-question
        // error.
        q.answerTwoEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(q.getString(R.string.error_choose_question), q.errorMessageView.getText().toString());
        // With both questions chosen and answered, confirm is enabled. Clicking it stores
        // positions 2 and 4 with their answers and finishes the screen.
        answer(q.spinnerQuestion2, 4, q.answerTwoEdit, "Baker");
        assertTrue(q.confirmButton.isEnabled());
        q.confirmButton.performClick();
        assertTrue(q.isFinishing());
        assertQuestions(2, "Blue", 4, "Baker");

        ForgotPassLockActivity forgot = Robolectric.buildActivity(ForgotPassLockActivity.class).setup().get();
        // The forgot screen shows the new second question, the text at index 4 of
        // secret_questions_2.
        assertEquals(forgot.getResources().getStringArray(R.array.secret_questions_2)[4], forgot.question2View.getText().toString());
        // storeLock's answers were replaced, so they no longer open it and the screen stays open.
        forgot.answer1Input.setText("Rex");
        forgot.answer2Input.setText("Paris");
        forgot.answer2Input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(forgot.isFinishing());
        // The new answers finish the screen and start the lock chooser.
        forgot.answer1Input.setText("Blue");
        forgot.answer2Input.setText("Baker");
        forgot.answer2Input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(forgot.isFinishing());
        assertEquals(ChooseMethodLockActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }
}
