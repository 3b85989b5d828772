/*
 * Shows the two stored secret questions and, when both answers match, sends the user on to reset
 * the lock. onCreate reads the two saved question indices from the AppSettings preferences, shows
 * the matching entries of the question string arrays, and attaches helper listeners to the answer
 * fields and the confirm button. validateAnswers trims both inputs, reports an input error if
 * either one is blank, and compares them with the stored answers. On a match it starts
 * ChooseMethodLockActivity with ARG_TYPE 3 and then finishes.
 */
package com.dorlalin.prilock.activities.locks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;

import kotlin.text.StringsKt;
import unnamed.AnswerEditorActionListener;
import unnamed.AnswerTextWatcher;
import unnamed.AppSettings;
import unnamed.ConfirmClickListener;
import unnamed.InsetsPaddingListener;

public final class ForgotPassLockActivity extends AppCompatActivity {

    public static final int defaultType = 0;

    public AppSettings settings;
    public TextView messageView;
    public TextView question1View;
    public TextView question2View;
    public EditText answer1Input;
    public EditText answer2Input;
    public Button confirmButton;

    /**
     * Only the first failing check is reported, so a blank first answer shows the input error
     * without the second answer being looked at. The comparison uses String.equals on trimmed text
     * and is case-sensitive: input "  Blue " becomes "Blue", which matches a stored "Blue" but not
     * "blue".
     */
    public final void validateAnswers() {
        String answer1Text;
        String answer2Text;

        // An answer that is empty after StringsKt.trim gets the input error, not the
        // wrong-answer error.
        if (StringsKt.trim(answer1Input.getText().toString()).length() == 0) {
            messageView.setText(getString(R.string.error_input_answer));
            messageView.setVisibility(View.VISIBLE);
        } else if (StringsKt.trim(answer2Input.getText().toString()).length() == 0) {
            messageView.setText(getString(R.string.error_input_answer));
            messageView.setVisibility(View.VISIBLE);
        } else {
            answer1Text = StringsKt.trim(answer1Input.getText().toString()).toString();
            answer2Text = StringsKt.trim(answer2Input.getText().toString()).toString();
            // Both answers must match. A mismatch in either one shows the same error, so the
            // message does not say which answer was wrong.
            if ((!answer1Text.equals(((SharedPreferences) this.settings.preferences).getString((String) this.settings.answer1Key, ""))) ||
                    (!answer2Text.equals(((SharedPreferences) this.settings.preferences).getString((String) this.settings.answer2Key, "")))) {
                messageView.setText(getString(R.string.error_answer));
                messageView.setVisibility(View.VISIBLE);
            } else {
                // ARG_TYPE 3 makes ChooseMethodLockActivity open the change screens. finish
                // removes this screen, so pressing back from the next screen does not return to
                // the questions.
                Intent intent = new Intent(this, ChooseMethodLockActivity.class);
                intent.putExtra("ARG_TYPE", 3);
                this.startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_forgot_pass_lock);
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new InsetsPaddingListener(12));
        this.settings = new AppSettings(this);
        this.messageView = findViewById(R.id.tv_message);
        this.question1View = findViewById(R.id.tv_question_1);
        this.question2View = findViewById(R.id.tv_question_2);
        this.answer1Input = findViewById(R.id.edt_answer_1);
        this.answer2Input = findViewById(R.id.edt_answer_2);
        this.confirmButton= findViewById(R.id.btn_confirm);
        this.confirmButton.setOnClickListener(new ConfirmClickListener(6, this));
        this.answer1Input.addTextChangedListener(new AnswerTextWatcher(this, 0));
        this.answer2Input.addTextChangedListener(new AnswerTextWatcher(this, 1));
        this.answer1Input.setOnEditorActionListener(new AnswerEditorActionListener(this, 0));
        this.answer2Input.setOnEditorActionListener(new AnswerEditorActionListener(this, 1));
        // INVISIBLE rather than GONE keeps the message's space in the layout, so showing an error
        // later does not shift the other views.
        this.messageView.setVisibility(View.INVISIBLE);
        // The int stored under question1Key selects which entry of secret_questions_1 is shown.
        // The second question uses question2Key and its own array in the same way.
        this.question1View.setText(getResources().getStringArray(R.array.secret_questions_1)[((SharedPreferences) this.settings.preferences).getInt((String) this.settings.question1Key, -1)]);
        this.question2View.setText(getResources().getStringArray(R.array.secret_questions_2)[((SharedPreferences) this.settings.preferences).getInt((String) this.settings.question2Key, -1)]);
    }
}
