/*
 * TextWatcher for the add-account form, with one instance per field chosen by caseIndex. Only
 * afterTextChanged does work. Each edit resets the field's stroke colour, so any colour set
 * elsewhere is replaced on the next keystroke.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;

import kotlin.text.StringsKt;

/**
 * The add screen's fields, as ValidationTextWatcher does it on the edit screen: 0 the name and
 * 1 the username (stroke reset, verify icon enabled when the trimmed text is not empty), 2 the
 * password (stroke reset, strength bar updated).
 */
public final class InputTextWatcher implements TextWatcher {
    public final AddAppActivity activity;
    public final int caseIndex;

    public InputTextWatcher(AddAppActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace alone count as empty: for example, "  " trims to length 0 and
        // disables the icon. The value is computed for every case but used only by the name and
        // username.
        boolean filled = StringsKt.trim(s).length() > 0;
        switch (caseIndex) {
            case 0:
                activity.layoutEdtName.setBoxStrokeColor(activity.getColor(R.color.primary_highContrast));
                activity.imgVerifyName.setEnabled(filled);
                break;
            case 1:
                activity.layoutEdtUsername.setBoxStrokeColor(activity.getColor(R.color.primary_highContrast));
                activity.imgVerifyUsername.setEnabled(filled);
                break;
            case 2:
                // The password box reverts to the outline colour, not the primary colour that the
                // other two fields use.
                activity.layoutEdtPassword.setBoxStrokeColor(activity.getColor(R.color.outline));
                // updatePasswordStrength reads the field itself, because the Editable is not
                // passed on.
                activity.updatePasswordStrength();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
