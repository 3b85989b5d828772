/*
 * Hides ForgotPassLockActivity's message view after every edit of an answer field; kind is not
 * stored, so both fields behave the same.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorlalin.prilock.activities.locks.ForgotPassLockActivity;

/**
 * Answer fields of ForgotPassLockActivity (kind 0 answer 1, kind 1 answer 2): editing an answer
 * hides the last error; INVISIBLE keeps its space, as onCreate does.
 */
public final class AnswerTextWatcher implements TextWatcher {
    public final ForgotPassLockActivity activity;

    public AnswerTextWatcher(ForgotPassLockActivity activity, int kind) {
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
        // Runs on every change, deletions included, so any edit clears an error that is showing.
        activity.messageView.setVisibility(View.INVISIBLE);
    }
}
