/*
 * Checks that SetSecretQuestionActivity asks for both a chosen question and a non-blank answer
 * before it confirms. On success it returns the chosen positions and the trimmed answers as intent
 * extras. The test goes from missing questions to a blank answer to a valid pair, and each failure
 * leaves the screen open.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.questions.SetSecretQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Two questions from the arrays and two answers
@RunWith(RobolectricTestRunner.class)
public class SetSecretQuestionTest {

    @Test
    public void bothQuestionsAndAnswersAreNeeded() {
        SetSecretQuestionActivity q = Robolectric.buildActivity(SetSecretQuestionActivity.class).setup().get();
        // The second spinner is backed by the second array, in order, so a spinner position
        // matches an array index.
        String[] questions2 = q.getResources().getStringArray(R.array.secret_questions_2);
        assertEquals(questions2[3], q.spinnerQuestion2.getAdapter().getItem(3));

        // Answers alone are not enough: with no question picked, Done shows the choose-question
        // error and Confirm stays disabled.
        q.answerOneEdit.setText("Rex");
        q.answerTwoEdit.setText("Paris");
        q.answerTwoEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(q.getString(R.string.error_choose_question), q.errorMessageView.getText().toString());
        assertFalse(q.confirmButton.isEnabled());

        // answer selects a spinner position and types the text. A two-space answer counts as
        // empty, so the error is shown and the activity does not finish.
        answer(q.spinnerQuestion1, 1, q.answerOneEdit, "Rex");
        answer(q.spinnerQuestion2, 3, q.answerTwoEdit, "  ");
        q.answerTwoEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(q.getString(R.string.error_input_answer), q.errorMessageView.getText().toString());
        assertFalse(q.isFinishing());

        // Surrounding spaces still enable Confirm, and the result carries the trimmed text, so "
        // Paris " is returned as "Paris".
        q.answerTwoEdit.setText(" Paris ");
        assertTrue(q.confirmButton.isEnabled());
        q.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
        Intent result = shadowOf(q).getResultIntent();
        // The extras hold spinner positions, here 1 and 3, not the question text; -1 would only
        // appear if an extra were missing.
        assertEquals(1, result.getIntExtra("ARG_QUESTION_1", -1));
        assertEquals(3, result.getIntExtra("ARG_QUESTION_2", -1));
        assertEquals("Rex", result.getStringExtra("ARG_ANSWER_1"));
        assertEquals("Paris", result.getStringExtra("ARG_ANSWER_2"));
    }
}
