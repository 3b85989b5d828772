/*
 * One watcher class serves three EditAppActivity inputs, picked by caseIndex. After each edit it
 * resets the matching layout's stroke color. For name and username it enables the verify image
 * only when the trimmed text is non-empty. For password it uses the outline color and asks the
 * activity to recompute strength. Views are read from the activity on every edit, so the watcher
 * must not fire before those properties are assigned, or Kotlin's uninitialized-property exception
 * is thrown.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.EditAppActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValidationTextWatcher implements TextWatcher {
    /**
     * 0 selects name, 1 selects username, and any other value, negatives included, selects
     * password.
     */
    public final int caseIndex;
    public final EditAppActivity activity;

    public ValidationTextWatcher(EditAppActivity editAppActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = editAppActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.caseIndex) {
            case 0:
                EditAppActivity editAppActivity = this.activity;
                TextInputLayout textInputLayout = editAppActivity.layoutEdtName;
                // An unassigned view property fails here with the property's name in the
                // exception.
                if (textInputLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutEdtName");
                    throw null;
                }
                // The color is restored on every keystroke, so an error color set elsewhere lasts
                // only until the next edit.
                textInputLayout.setBoxStrokeColor(editAppActivity.getColor(R.color.primary_highContrast));
                View view = editAppActivity.imgVerifyName;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgVerifyName");
                    throw null;
                }
                EditText editText = editAppActivity.edtName;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtName");
                    throw null;
                }
                // Trimming means whitespace-only text counts as empty. "  " trims to "", length 0,
                // so the image is disabled. " a " trims to "a", so it is enabled.
                view.setEnabled(StringsKt.trim(editText.getText().toString()).toString().length() > 0);
                break;
            case 1:
                EditAppActivity editAppActivity2 = this.activity;
                TextInputLayout textInputLayout2 = editAppActivity2.layoutEdtUsername;
                if (textInputLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutEdtUsername");
                    throw null;
                }
                textInputLayout2.setBoxStrokeColor(editAppActivity2.getColor(R.color.primary_highContrast));
                View view3 = editAppActivity2.imgVerifyUsername;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgVerifyUsername");
                    throw null;
                }
                TextInputEditText customEditText = editAppActivity2.edtUsername;
                if (customEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtUsername");
                    throw null;
                }
                // Same trim-and-length rule as the name field, applied to the username text.
                view3.setEnabled(StringsKt.trim(String.valueOf(customEditText.getText())).toString().length() > 0);
                break;
            default:
                EditAppActivity editAppActivity3 = this.activity;
                TextInputLayout textInputLayout3 = editAppActivity3.layoutEdtPassword;
                if (textInputLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutEdtPassword");
                    throw null;
                }
                // Password gets the outline color instead of primary_highContrast and has no
                // verify image; its feedback is left to updatePasswordStrength.
                textInputLayout3.setBoxStrokeColor(editAppActivity3.getColor(R.color.outline));
                editAppActivity3.updatePasswordStrength();
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No branch acts before or during a change; all work waits for afterTextChanged.
        switch (this.caseIndex) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.caseIndex) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
