/*
 * Stores the chosen question index on the activity, then re-checks the confirm button.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

/**
 * Question spinners of ChangeSecretQuestionActivity: kind 0 sets questionOneIndex, kind 1
 * questionTwoIndex. Position 0 is the prompt (see QuestionAdapter), kept as -1: no question.
 */
public final class ChangeQuestionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ChangeSecretQuestionActivity activity;
    public final int kind;

    public ChangeQuestionSelectedListener(ChangeSecretQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every other position is stored unchanged, e.g. position 3 gives index 3, so the indices
        // count the prompt row as 0.
        select(position == 0 ? -1 : position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // A cleared selection counts as no question, the same as the prompt.
        select(-1);
    }

    private void select(int index) {
        if (kind == 0) {
            activity.questionOneIndex = index;
        } else {
            activity.questionTwoIndex = index;
        }
        // Re-checked after every store, so the button never lags behind a choice.
        activity.updateConfirmButton();
    }
}
