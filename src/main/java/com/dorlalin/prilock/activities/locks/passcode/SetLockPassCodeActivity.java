/*
 * Collects a six-digit passcode through a keypad in two steps, first entry and then confirmation,
 * and returns it to the calling activity. Keypad, backspace and clear handlers all edit whichever
 * of the two entry strings isConfirmStep selects, then call updateDots to redraw the six indicator
 * dots and gate the next button. The next handler moves from the first step to the confirm step,
 * then either finishes with the passcode as the result or reports a mismatch.
 */
package com.dorlalin.prilock.activities.locks.passcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.views.KeyPadView;

import unnamed.InsetsPaddingListener;

public final class SetLockPassCodeActivity extends AppCompatActivity {
    public Button btnNext;
    public TextView tvTitle;
    public TextView tvDesc;
    public TextView tvMessageError;
    public LinearLayout layoutCircle;
    public ImageView imgDot1;
    public ImageView imgDot2;
    public ImageView imgDot3;
    public ImageView imgDot4;
    public ImageView imgDot5;
    public ImageView imgDot6;
    public KeyPadView keypadView;

    /**
     * False while the first passcode is entered and true during confirmation; the only assignment
     * in this class sets it to true, so the activity never returns to the first step.
     */
    public boolean isConfirmStep;
    public static final int DEFAULT_STEP = 0;
    /**
     * Both entries start empty, and each handler below edits only the one that isConfirmStep
     * selects.
     */
    public String currentPasscode = "";
    public String confirmPasscode = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_set_lock_pass_code);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsPaddingListener(15));
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvDesc = findViewById(R.id.tv_desc);
        this.tvMessageError = findViewById(R.id.tv_message_error);
        // Hidden until a confirmation mismatch makes it visible.
        this.tvMessageError.setVisibility(View.GONE);
        this.layoutCircle = findViewById(R.id.layout_circle_passcode);
        this.imgDot1 = findViewById(R.id.dot_1);
        this.imgDot2 = findViewById(R.id.dot_2);
        this.imgDot3 = findViewById(R.id.dot_3);
        this.imgDot4 = findViewById(R.id.dot_4);
        this.imgDot5 = findViewById(R.id.dot_5);
        this.imgDot6 = findViewById(R.id.dot_6);
        this.keypadView = findViewById(R.id.keypadView);
        // Appends the pressed key to the active entry; presses once six digits are present are
        // ignored, so keypad input cannot push an entry past six.
        keypadView.setOnKeypadButtonClickListener(character -> {
            String currentInput = isConfirmStep ? confirmPasscode : currentPasscode;
            if (currentInput.length() == 6) {
                return;
            }
            currentInput += character;
            if (isConfirmStep) {
                confirmPasscode = currentInput;
            } else {
                currentPasscode = currentInput;
            }
            updateDots();

        });
        // Drops the last digit of the active entry; returning early on an empty entry avoids
        // substring(0, -1), which would throw.
        keypadView.setOnKeypadButtonBackspaceListener(backspace -> {
            String currentInput = isConfirmStep ? confirmPasscode : currentPasscode;
            if (currentInput.isEmpty()) return;
            currentInput = currentInput.substring(0, currentInput.length() - 1);
            if (isConfirmStep) {
                confirmPasscode = currentInput;
            } else {
                currentPasscode = currentInput;
            }
            updateDots();
        });
        Button btnClear = findViewById(R.id.btn_clear);
        // Clears only the active entry, so during confirmation the first passcode is kept.
        btnClear.setOnClickListener(view -> {
            if (isConfirmStep) {
                confirmPasscode = "";
            } else {
                currentPasscode = "";
            }
            updateDots();
        });
        this.btnNext = findViewById(R.id.btn_next);
        this.btnNext.setOnClickListener(view -> {
            // Six digits in the first step move to the confirm step. There, the same six digits
            // return the passcode to the caller and a different entry shows the error.
            if (currentPasscode.length() == 6 && !isConfirmStep) {
                isConfirmStep = true;
                btnNext.setText("Done");
                // The confirm entry is still empty here, so the updateDots call below turns every
                // dot off and keeps the button disabled until six more digits are typed.
                btnNext.setEnabled(false);
                tvTitle.setText(R.string.confirm_device_password);
                tvDesc.setText(R.string.confirm_password_message);
                updateDots();
            } else if (isConfirmStep && confirmPasscode.equals(currentPasscode)) {
                Toast.makeText(this, "Passcode Saved Successfully", Toast.LENGTH_SHORT).show();
                // The passcode travels back under the extra key "ARG_PASSWORD"; for example 123456
                // entered twice returns "123456" with RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("ARG_PASSWORD", currentPasscode));
                finish();
            } else if (isConfirmStep) {
                tvMessageError.setVisibility(View.VISIBLE);
                confirmPasscode = "";
                updateDots();
            }
        });
        // Draws the initial state: an empty entry, all dots off and next disabled.
        updateDots();
    }

    // Selects one dot per entered digit; "next" is only enabled once all six are filled.
    public final void updateDots() {
        // Reads the active entry, so after the step switch the dots show the confirmation progress
        // rather than the first passcode.
        String currentInput = isConfirmStep ? confirmPasscode : currentPasscode;
        // Disabled up front so that only the six-digit case turns it back on; every other length
        // leaves it off.
        btnNext.setEnabled(false);
        switch (currentInput.length()) {
            case 0 -> {
                imgDot1.setSelected(false);
                imgDot2.setSelected(false);
                imgDot3.setSelected(false);
                imgDot4.setSelected(false);
                imgDot5.setSelected(false);
                imgDot6.setSelected(false);
            }
            case 1 -> {
                imgDot1.setSelected(true);
                imgDot2.setSelected(false);
                imgDot3.setSelected(false);
                imgDot4.setSelected(false);
                imgDot5.setSelected(false);
                imgDot6.setSelected(false);
            }
            case 2 -> {
                imgDot1.setSelected(true);
                imgDot2.setSelected(true);
                imgDot3.setSelected(false);
                imgDot4.setSelected(false);
                imgDot5.setSelected(false);
                imgDot6.setSelected(false);
            }
            case 3 -> {
                imgDot1.setSelected(true);
                imgDot2.setSelected(true);
                imgDot3.setSelected(true);
                imgDot4.setSelected(false);
                imgDot5.setSelected(false);
                imgDot6.setSelected(false);
            }
            case 4 -> {
                imgDot1.setSelected(true);
                imgDot2.setSelected(true);
                imgDot3.setSelected(true);
                imgDot4.setSelected(true);
                imgDot5.setSelected(false);
                imgDot6.setSelected(false);
            }
            case 5 -> {
                imgDot1.setSelected(true);
                imgDot2.setSelected(true);
                imgDot3.setSelected(true);
                imgDot4.setSelected(true);
                imgDot5.setSelected(true);
                imgDot6.setSelected(false);
            }
            case 6 -> {
                btnNext.setEnabled(true);
                imgDot1.setSelected(true);
                imgDot2.setSelected(true);
                imgDot3.setSelected(true);
                imgDot4.setSelected(true);
                imgDot5.setSelected(true);
                imgDot6.setSelected(true);
            }
            // A length outside 0 to 6 leaves the dots unchanged, while the button stays disabled
            // from the line above.
            default -> {
            }
        }

    }
}
