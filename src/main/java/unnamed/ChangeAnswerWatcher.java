/*
 * Only the after-change callback acts, once for each edit, so the confirm button follows the
 * current text of both fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

/**
 * Answer fields of ChangeSecretQuestionActivity (kind 0 answer 1, kind 1 answer 2): each edit
 * re-checks the confirm button.
 */
public final class ChangeAnswerWatcher implements TextWatcher {
    public final ChangeSecretQuestionActivity activity;

    public ChangeAnswerWatcher(ChangeSecretQuestionActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.updateConfirmButton();
    }
}
