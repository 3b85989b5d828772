/*
 * Lets the user replace the two stored secret questions and their answers. onCreate wires the two
 * spinners and answer fields to listeners and fills each spinner from its own string-array
 * resource. updateConfirmButton gates the confirm button on the current selections and text.
 * saveAnswers checks the same conditions again, writes four values through the AppSettings editor
 * and closes the screen. questionOneIndex and questionTwoIndex are the state shared between the
 * listeners and both methods.
 */
package com.dorlalin.prilock.activities.locks.questions;

import android.content.SharedPreferences;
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
import unnamed.ChangeAnswerEditorListener;
import unnamed.ChangeAnswerWatcher;
import unnamed.ChangeQuestionSelectedListener;
import unnamed.AppSettings;

public final class ChangeSecretQuestionActivity extends AppCompatActivity {
    /**
     * Created in onCreate; saveAnswers takes both its editor and the four preference keys from
     * this object.
     */
    public AppSettings settings;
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
        setContentView(R.layout.activity_change_secret_question);

        View main = findViewById(R.id.main);
        // With edge-to-edge drawing enabled, the root view R.id.main receives the window insets
        // through this listener.
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetsPaddingListener(6));

        settings = new AppSettings(this);

        spinnerQuestion1 = findViewById(R.id.spinner_question_1);
        spinnerQuestion2 = findViewById(R.id.spinner_question_2);
        answerOneEdit = findViewById(R.id.edt_answer_1);
        answerTwoEdit = findViewById(R.id.edt_answer_2);
        errorMessageView = findViewById(R.id.tv_message_error);
        confirmButton = findViewById(R.id.btn_confirm);

        // Each answer field gets a watcher and an editor-action listener tagged 0 or 1 to match
        // its row, and each spinner below gets a selection listener tagged the same way, so one
        // class of each serves both rows.
        answerOneEdit.addTextChangedListener(new ChangeAnswerWatcher(this, 0));
        answerTwoEdit.addTextChangedListener(new ChangeAnswerWatcher(this, 1));
        answerOneEdit.setOnEditorActionListener(new ChangeAnswerEditorListener(this, 0));
        answerTwoEdit.setOnEditorActionListener(new ChangeAnswerEditorListener(this, 1));

        spinnerQuestion1.setOnItemSelectedListener(new ChangeQuestionSelectedListener(this, 0));

        spinnerQuestion2.setOnItemSelectedListener(new ChangeQuestionSelectedListener(this, 1));

        // Each spinner draws from its own question array, so a saved position only has meaning
        // against the array of its own spinner.
        String[] questions1 = getResources().getStringArray(R.array.secret_questions_1);
        QuestionAdapter adapter1 = new QuestionAdapter(this, questions1);
        spinnerQuestion1.setAdapter(adapter1);

        String[] questions2 = getResources().getStringArray(R.array.secret_questions_2);
        QuestionAdapter adapter2 = new QuestionAdapter(this, questions2);
        spinnerQuestion2.setAdapter(adapter2);

        // At this point both indexes normally still hold their -1 start value, so the button
        // starts disabled.
        updateConfirmButton();

        confirmButton.setOnClickListener(new ActivityClickListener(2, this));
    }

    /**
     * Enables confirm only when both questions are chosen and both answers are non-empty after
     * trimming. The checks run in order and stop at the first failure; for example, an answer of
     * three spaces trims to "" and keeps the button disabled.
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
     * Applies the same four conditions as updateConfirmButton, but reports the first failure in
     * errorMessageView instead of silently refusing.
     */
    public final void saveAnswers() {
        // A missing question is reported before an empty answer, and only one message is ever
        // shown per call.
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
            return;
        }
        // Answers are stored trimmed, so "  Rex " is saved as "Rex", consistent with the emptiness
        // checks above.
        String answerOne = StringsKt.trim(answerOneEdit.getText().toString()).toString();
        String answerTwo = StringsKt.trim(answerTwoEdit.getText().toString()).toString();

        // settings.editor is read again for every write, and each value is committed on its own.
        // The order is question one, answer one, question two, answer two, and finish() runs only
        // after all four commits.
        SharedPreferences.Editor questionOneEditor = (SharedPreferences.Editor) settings.editor;
        questionOneEditor.putInt((String) settings.secretQuestionOneKey, questionOneIndex);
        questionOneEditor.commit();

        SharedPreferences.Editor answerOneEditor = (SharedPreferences.Editor) settings.editor;
        answerOneEditor.putString((String) settings.secretAnswerOneKey, answerOne);
        answerOneEditor.commit();
        SharedPreferences.Editor questionTwoEditor = (SharedPreferences.Editor) settings.editor;
        questionTwoEditor.putInt((String) settings.secretQuestionTwoKey, questionTwoIndex);
        questionTwoEditor.commit();

        SharedPreferences.Editor answerTwoEditor = (SharedPreferences.Editor) settings.editor;
        answerTwoEditor.putString((String) settings.secretAnswerTwoKey, answerTwo);
        answerTwoEditor.commit();
        finish();
    }
}
