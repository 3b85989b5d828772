/*
 * Builds a 3x4 keypad in code: a vertical LinearLayout of equal-height rows, each holding
 * equal-width borderless buttons. Digit keys report their character through one listener, while
 * the host attaches plain click listeners to the backspace and biometric keys. The biometric key
 * starts invisible and is shown or hidden by setStatusBiometric.
 */
package com.dorlalin.prilock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.BiometricUtil;

/**
 * The passcode keypad: digits 1 to 9 in three rows, then the biometric key, 0 and backspace. Each
 * digit key hands its character to the keypad listener. The biometric key shows only while a
 * fingerprint or face can be used.
 */
public final class KeyPadView extends LinearLayout {

    public interface OnKeypadButtonClickListener {
        void onKeypadButtonClick(String character);
    }

    /**
     * May stay null, in which case digit taps are ignored.
     */
    private OnKeypadButtonClickListener keypadButtonClickListener;
    private final Button backspaceButton;
    private final Button biometricButton;

    public KeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The loop reassigns row before its first use, because i = 1 starts a new row.
        LinearLayout row = null;
        for (int i = 1; i <= 9; i++) {
            // A new row starts before 1, 4 and 7, which gives three rows of three.
            if (i % 3 == 1) {
                row = addRow();
            }
            addDigit(row, String.valueOf(i));
        }
        row = addRow();
        // Has no text until setStatusBiometric labels it; INVISIBLE rather than GONE keeps its
        // slot, so 0 stays in the middle column.
        biometricButton = addKey(row, "");
        // Smaller than the 24 that addKey sets, so the text label fits the key.
        biometricButton.setTextSize(14f);
        biometricButton.setVisibility(INVISIBLE);
        addDigit(row, "0");
        // A backspace glyph; the content description gives screen readers a spoken name for it.
        backspaceButton = addKey(row, "\u232B");
        backspaceButton.setContentDescription(context.getString(R.string.keypad_backspace));
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        // Height 0 with weight 1 shares the keypad's height equally among the four rows.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return row;
    }

    private Button addKey(LinearLayout row, String text) {
        Button key = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        key.setText(text);
        key.setTextSize(24f);
        // Width 0 with weight 1 gives every key in a row the same width.
        row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return key;
    }

    private void addDigit(LinearLayout row, String digit) {
        // The listener field is read at click time, so a listener set after construction still
        // receives taps.
        addKey(row, digit).setOnClickListener(v -> {
            if (keypadButtonClickListener != null) {
                keypadButtonClickListener.onKeypadButtonClick(digit);
            }
        });
    }

    public void setOnKeypadButtonClickListener(OnKeypadButtonClickListener listener) {
        this.keypadButtonClickListener = listener;
    }

    public void setOnKeypadButtonBackspaceListener(View.OnClickListener listener) {
        backspaceButton.setOnClickListener(listener);
    }

    public void setOnBiometricButtonClickListener(View.OnClickListener listener) {
        biometricButton.setOnClickListener(listener);
    }

    /** Shows the biometric key, labelled for fingerprint or face, only when the sensor is ready. */
    public void setStatusBiometric(BiometricUtil.StatusBiometric status) {
        switch (status) {
            case SUCCESS_FINGER:
                biometricButton.setText(R.string.keypad_fingerprint);
                biometricButton.setVisibility(VISIBLE);
                break;
            case SUCCESS_FACE:
                biometricButton.setText(R.string.keypad_face);
                biometricButton.setVisibility(VISIBLE);
                break;
            // Any other status hides the key again while keeping its space.
            default:
                biometricButton.setVisibility(INVISIBLE);
                break;
        }
    }
}
