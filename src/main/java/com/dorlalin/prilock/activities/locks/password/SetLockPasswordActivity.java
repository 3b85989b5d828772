/*
 * Collects a new lock password on a screen with a title, a description, a clear button and a next
 * button. Clear empties the field. Next is routed through the field's editor action, so the
 * keyboard action and the button share one path through the EditorActionHandler that is given this
 * activity. updateNextState enables next only when the trimmed text has at least four characters.
 */
package com.dorlalin.prilock.activities.locks.password;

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

public final class SetLockPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public TextView titleView;
    public TextView descView;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public Button clearButton;
    public Button nextButton;

    public boolean isConfirming;
    public String firstPassword = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_set_lock_password);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(16));

        titleView = (TextView) findViewById(R.id.tv_title);
        descView = (TextView) findViewById(R.id.tv_desc);
        passwordInput = (TextInputEditText) findViewById(R.id.edt_password);
        passwordLayout = (TextInputLayout) findViewById(R.id.layout_edt_password);
        clearButton = (Button) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(new PasswordTextWatcher(3, this));
        passwordInput.setOnEditorActionListener(new EditorActionHandler(5, this));
        // Focus goes to the field at start so typing can begin at once.
        passwordInput.requestFocus();
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // The first call leaves next disabled, because the field starts empty.
        updateNextState();
    }

    public final void updateNextState() {
        // Leading and trailing spaces don't count: " ab  " has length 2 after trimming and keeps
        // next disabled, while "abcd" enables it.
        String password = StringsKt.trim(String.valueOf(passwordInput.getText())).toString();
        nextButton.setEnabled(false);
        if (password.length() >= 4) {
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, clearButton)) {
            // setText notifies the added TextWatcher the same way typed input does.
            passwordInput.setText("");
        } else if (Intrinsics.areEqual(view, nextButton)) {
            // Next runs the same two-step entry as the keyboard's action (EditorActionHandler 5).
            passwordInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        }
    }
}
