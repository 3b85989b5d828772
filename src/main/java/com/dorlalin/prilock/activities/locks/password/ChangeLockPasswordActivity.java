/*
 * Runs a two-step password change: the user types a new password, then types it again. Only a
 * matching second entry is returned to the caller, as the "ARG_PASSWORD" extra with RESULT_OK.
 * isConfirming and firstPassword carry the first entry between the two steps. submit moves to the
 * second step by switching the title, the button label and the keyboard action.
 */
package com.dorlalin.prilock.activities.locks.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.prilock.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.EditorActionHandler;
import unnamed.InsetsPaddingListener;
import unnamed.PasswordTextWatcher;

public final class ChangeLockPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public TextView titleView;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public Button clearButton;
    public Button nextButton;

    /**
     * False during the first entry and true once a first entry of four or more characters is
     * accepted; it is never set back to false, so after a mismatch only the second entry is
     * retried.
     */
    public boolean isConfirming;
    /**
     * Holds the first entry untrimmed, so the second entry must match it exactly, spaces included.
     */
    public String firstPassword = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_change_lock_password);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(4));

        titleView = (TextView) findViewById(R.id.tv_title);
        passwordInput = (TextInputEditText) findViewById(R.id.edt_password);
        passwordLayout = (TextInputLayout) findViewById(R.id.layout_edt_password);
        clearButton = (Button) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(new PasswordTextWatcher(1, this));

        passwordInput.setOnEditorActionListener(new EditorActionHandler(2, this));
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Runs once at start so the button begins disabled for the empty field.
        updateNextState();
    }

    public final void updateNextState() {
        // Trims before measuring, so "  ab  " counts as 2 characters and keeps the button
        // disabled, while "abcd" enables it.
        String password = StringsKt.trim(String.valueOf(passwordInput.getText())).toString();
        nextButton.setEnabled(false);
        if (password.length() >= 4) {
            nextButton.setEnabled(true);
        }
    }

    public final void submit() {
        if (isConfirming) {
            String password = String.valueOf(passwordInput.getText());
            // On a mismatch the field is cleared and an error is shown, while isConfirming stays
            // true.
            if (Intrinsics.areEqual(firstPassword, password)) {
                Intent intent = new Intent();
                intent.putExtra("ARG_PASSWORD", firstPassword);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                passwordInput.setText("");
                passwordLayout.setError(getString(R.string.error_confirm_password_not_correct));
            }
        } else {
            // First entry: remember it and ask the user to type it again
            firstPassword = String.valueOf(passwordInput.getText());
            // A first entry shorter than four characters is discarded and the step does not
            // advance.
            if (firstPassword.length() >= 4) {
                passwordInput.setText("");
                isConfirming = true;
                nextButton.setText(getString(R.string.confirm));
                titleView.setText(getString(R.string.reenter_your_new_password));
            } else {
                passwordInput.setText("");
                passwordLayout.setError(getString(R.string.note_input_password));
            }
            passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Both branches clear the field, so this call disables the button again until new input
        // arrives.
        updateNextState();
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, clearButton)) {
            passwordInput.setText("");
        } else if (Intrinsics.areEqual(view, nextButton)) {
            submit();
        }
    }
}
