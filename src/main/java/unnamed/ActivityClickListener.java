/*
 * A single View.OnClickListener class shared by several screens; on click it either closes About
 * or Help or saves or submits secret-question answers, depending on kind.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.AboutActivity;
import com.dorlalin.prilock.activities.HelpActivity;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;
import com.dorlalin.prilock.activities.locks.questions.SetSecretQuestionActivity;

/**
 * Click listener bound to one screen; the kind picks the screen and the action.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;

    public ActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // activity must be the screen type that kind selects, or the cast throws.
        switch (kind) {
            case 0:
                // About: back arrow
                ((AboutActivity) activity).finish();
                return;
            // 2: ChangeSecretQuestion saves the edited answers.
            case 2:
                ((ChangeSecretQuestionActivity) activity).saveAnswers();
                return;
            case 7:
                // Help: back arrow
                ((HelpActivity) activity).finish();
                return;
            // Every kind other than 0, 2 and 7 lands here, so even an unknown kind casts activity
            // to SetSecretQuestionActivity.
            default:
                // 10: SetSecretQuestion
                ((SetSecretQuestionActivity) activity).submitAnswers();
        }
    }
}
