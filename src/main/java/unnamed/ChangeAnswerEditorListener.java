/*
 * One listener class serves both answer fields, told apart by kind.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

/**
 * Keyboard action of the answer fields of ChangeSecretQuestionActivity: kind 0 (answer 1,
 * Next) moves to answer 2, kind 1 (answer 2, Done) confirms the answers.
 */
public final class ChangeAnswerEditorListener implements TextView.OnEditorActionListener {
    public final ChangeSecretQuestionActivity activity;
    public final int kind;

    public ChangeAnswerEditorListener(ChangeSecretQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The action must match the kind, so a Done action from answer 1 falls through and returns
        // false.
        if (kind == 0 && actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.answerTwoEdit.requestFocus();
            return true;
        }
        if (kind == 1 && actionId == EditorInfo.IME_ACTION_DONE) {
            activity.saveAnswers();
            return true;
        }
        // false lets the system apply its default handling of the action.
        return false;
    }
}
