/*
 * Editor action listener shared by both answer fields of ForgotPassLockActivity, with kind telling
 * it which field it serves.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorlalin.prilock.activities.locks.ForgotPassLockActivity;

/**
 * Keyboard action of the answer fields of ForgotPassLockActivity: kind 0 (answer 1, Next) moves to
 * answer 2, kind 1 (answer 2, Done) checks the answers.
 */
public final class AnswerEditorActionListener implements TextView.OnEditorActionListener {
    public final ForgotPassLockActivity activity;
    public final int kind;

    public AnswerEditorActionListener(ForgotPassLockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (kind == 0 && actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.answer2Input.requestFocus();
            // Returning true consumes the action, so the keyboard's own Next handling does not
            // also run.
            return true;
        }
        if (kind == 1 && actionId == EditorInfo.IME_ACTION_DONE) {
            activity.validateAnswers();
            return true;
        }
        // Any other action, or a matching action on the other field, is left to the default
        // handling.
        return false;
    }
}
