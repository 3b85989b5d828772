/*
 * Collects two secret questions and answers and hands them back to the activity that started this
 * screen, rather than storing them. onCreate wires the spinners and answer fields to listeners and
 * fills each spinner from its own string array. updateConfirmButton gates the confirm button on
 * the current state. submitAnswers validates again and returns the values in a result Intent.
 * questionOneIndex and questionTwoIndex are the state shared by the listeners and both methods.
 */
package com.dorlalin.prilock.activities.locks.questions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;

import kotlin.text.StringsKt;
import unnamed.InsetsPaddingListener;
import unnamed.ActivityClickListener;
import unnamed.QuestionAdapter;
import unnamed.SetAnswerEditorListener;
import unnamed.SetAnswerWatcher;
import unnamed.SetQuestionSelectedListener;

public final class SetSecretQuestionActivity extends AppCompatActivity {
    public Spinner spinnerQuestion1;
    public Spinner spinnerQuestion2;
    public EditText answerOneEdit;
    public EditText answerTwoEdit;
    public TextView errorMessageView;
    public Button confirmButton;

    // Selected question positions, set by the spinner listeners; -1 means none chosen
    public int questionOneIndex = -1;
    public int questionTwoIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_set_secret_question);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsPaddingListener(18));

        confirmButton = findViewById(R.id.btn_confirm);
        errorMessageView = findViewById(R.id.tv_message_error);
        // Starts with an empty error message; text appears only after submitAnswers finds a
        // missing question or answer.
        errorMessageView.setText("");
        spinnerQuestion1 = findViewById(R.id.spinner_question_1);
        spinnerQuestion2 = findViewById(R.id.spinner_question_2);
        answerOneEdit = findViewById(R.id.edt_answer_1);
        answerTwoEdit = findViewById(R.id.edt_answer_2);

        // The trailing 0 or 1 ties each watcher, editor listener and, below, spinner listener to
        // the first or second row.
        answerOneEdit.addTextChangedListener(new SetAnswerWatcher(this, 0));
        answerTwoEdit.addTextChangedListener(new SetAnswerWatcher(this, 1));
        answerOneEdit.setOnEditorActionListener(new SetAnswerEditorListener(this, 0));
        answerTwoEdit.setOnEditorActionListener(new SetAnswerEditorListener(this, 1));

        spinnerQuestion1.setOnItemSelectedListener(new SetQuestionSelectedListener(this, 0));

        spinnerQuestion2.setOnItemSelectedListener(new SetQuestionSelectedListener(this, 1));

        // Each spinner has its own question array, so the returned positions index different
        // lists.
        String[] questions1 = getResources().getStringArray(R.array.secret_questions_1);
        QuestionAdapter adapter1 = new QuestionAdapter(this, questions1);
        spinnerQuestion1.setAdapter(adapter1);

        String[] questions2 = getResources().getStringArray(R.array.secret_questions_2);
        QuestionAdapter adapter2 = new QuestionAdapter(this, questions2);
        spinnerQuestion2.setAdapter(adapter2);

        // Both indexes are normally still -1 here, so confirm starts disabled until the listeners
        // record choices.
        updateConfirmButton();

        confirmButton.setOnClickListener(new ActivityClickListener(10, this));
    }


    /**
     * Enables confirm only when neither index is -1 and both trimmed answers are non-empty; for
     * example, a choice in each spinner but an empty second answer leaves it disabled.
     */
    public final void updateConfirmButton() {
        if(questionOneIndex==-1){
            confirmButton.setEnabled(false);
            return;
        }
        if(questionTwoIndex==-1){
            confirmButton.setEnabled(false);
            return;
        }
        if(StringsKt.trim(answerOneEdit.getText().toString()).toString().isEmpty()){
            confirmButton.setEnabled(false);
            return;
        }
        if(StringsKt.trim(answerTwoEdit.getText().toString()).toString().isEmpty()){
            confirmButton.setEnabled(false);
            return;
        }

        confirmButton.setEnabled(true);
    }

    /**
     * Repeats the button's four checks in the same order and shows the first failing one as an
     * error, so a missing question is reported before an empty answer.
     */
    public final void submitAnswers() {
        if(questionOneIndex==-1){
            errorMessageView.setText(getString(R.string.error_choose_question));
            errorMessageView.setVisibility(View.VISIBLE);
            return;
        }
        if(questionTwoIndex==-1){
            errorMessageView.setText(getString(R.string.error_choose_question));
            errorMessageView.setVisibility(View.VISIBLE);
            return;
        }
        if(StringsKt.trim(answerOneEdit.getText().toString()).toString().isEmpty()){
            errorMessageView.setText(getString(R.string.error_input_answer));
            errorMessageView.setVisibility(View.VISIBLE);
            return;
        }
        if(StringsKt.trim(answerTwoEdit.getText().toString()).toString().isEmpty()){
            errorMessageView.setText(getString(R.string.error_input_answer));
            errorMessageView.setVisibility(View.VISIBLE);
            return;        }
        // Answers are trimmed before being returned, matching the emptiness checks above.
        String answerOne = StringsKt.trim(answerOneEdit.getText().toString()).toString();
        String answerTwo = StringsKt.trim(answerTwoEdit.getText().toString()).toString();

        // Positions travel as ints and answers as Strings under the ARG_ keys, so the caller must
        // read them with the same keys and types. Nothing is persisted here, so the values reach
        // the caller only through this RESULT_OK result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ARG_QUESTION_1", questionOneIndex);
        resultIntent.putExtra("ARG_QUESTION_2", questionTwoIndex);
        resultIntent.putExtra("ARG_ANSWER_1", answerOne);
        resultIntent.putExtra("ARG_ANSWER_2", answerTwo);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
