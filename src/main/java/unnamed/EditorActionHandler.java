/*
 * Routes a keyboard editor action from a text field to the screen or fragment that owns it,
 * choosing the screen by a numeric handler type fixed at construction. Each type accepts only
 * certain action ids. A matching id calls the owner's save, search, submit or verify method and
 * returns true so the action is consumed. Any other id returns false and leaves default handling
 * in place. Type 5 runs a two-step flow: it asks for a password, asks for it again, and returns it
 * to the caller only when both entries match.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.AddAppActivity;
import com.dorlalin.prilock.activities.app.EditAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.activities.locks.password.ChangeLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.SetLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.fragments.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Selects the branch in onEditorAction: 0 add app, 1 app trash search, 2 change password, 3
     * edit app, 4 search fragment, 5 set password, and any other value unlock.
     */
    public final int handlerType;
    /**
     * Must be an instance of the class the handler type expects. It is cast on each action, so a
     * mismatch throws ClassCastException when the key is pressed, not at construction.
     */
    public final Object target;

    public EditorActionHandler(int handlerType, Object target) {
        this.handlerType = handlerType;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Editor action ids: 3 = search, 5 = next, 6 = done
        switch (handlerType) {
            case 0:
                if (actionId == 6) {
                    AddAppActivity addAppActivity = (AddAppActivity) target;
                    addAppActivity.saveNewRecord();
                    return true;
                }
                return false;
            case 1:
                if (actionId == 3) {
                    AppTrashActivity appTrashActivity = (AppTrashActivity) target;
                    appTrashActivity.searchApps();
                    return true;
                }
                return false;
            case 2:
                // Both next and done submit, so the change form can be sent from a field showing
                // either key.
                if (actionId != 5 && actionId != 6) {
                    return false;
                }
                ChangeLockPasswordActivity changeLockPasswordActivity = (ChangeLockPasswordActivity) target;
                changeLockPasswordActivity.submit();
                return true;
            case 3:
                if (actionId != 6) {
                    return false;
                }
                EditAppActivity editAppActivity = (EditAppActivity) target;
                editAppActivity.updateApp();
                return true;
            case 4:
                if (actionId == 3) {
                    SearchFragment searchFragment = (SearchFragment) target;
                    searchFragment.performSearch();
                    return true;
                }
                return false;
            case 5:
                if (actionId == 5 || actionId == 6) {
                    SetLockPasswordActivity setLockPasswordActivity = (SetLockPasswordActivity) target;
                    // The first entry stores the password, the second entry has to match it
                    if (setLockPasswordActivity.isConfirming) {
                        // Each view field is checked before use and throws an
                        // uninitialized-property exception naming the view if it has not been set
                        // yet.
                        TextInputEditText textInputEditText = setLockPasswordActivity.passwordInput;
                        if (textInputEditText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                            throw null;
                        }
                        String confirmation = String.valueOf(textInputEditText.getText());
                        // Compares the stored first entry with the new text. On a match the
                        // password goes back to the caller under ARG_PASSWORD with RESULT_OK and
                        // the screen closes.
                        if (Intrinsics.areEqual(setLockPasswordActivity.firstPassword, confirmation)) {
                            Intent intent = new Intent();
                            intent.putExtra("ARG_PASSWORD", setLockPasswordActivity.firstPassword);
                            setLockPasswordActivity.setResult(Activity.RESULT_OK, intent);
                            setLockPasswordActivity.finish();
                        } else {
                            // On a mismatch the field is cleared and an error is shown, but the
                            // confirming flag stays set, so the next attempt is checked again
                            // against the same first entry.
                            TextView textInputEditText2 = setLockPasswordActivity.passwordInput;
                            if (textInputEditText2 != null) {
                                textInputEditText2.setText("");
                                TextInputLayout textInputLayout = setLockPasswordActivity.passwordLayout;
                                if (textInputLayout != null) {
                                    textInputLayout.setError(setLockPasswordActivity.getString(R.string.error_confirm_password_not_correct));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tilPassword");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                                throw null;
                            }
                        }
                    } else {
                        TextInputEditText textInputEditText3 = setLockPasswordActivity.passwordInput;
                        if (textInputEditText3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                            throw null;
                        }
                        String firstEntry = String.valueOf(textInputEditText3.getText());
                        // The first entry is stored before its length is checked. A short entry is
                        // overwritten on the next attempt because the confirming flag stays false.
                        setLockPasswordActivity.firstPassword = firstEntry;
                        // At least four characters are needed: "1234" moves to the confirm step,
                        // while "123" clears the field and shows the input note as an error.
                        if (firstEntry.length() >= 4) {
                            TextView textInputEditText4 = setLockPasswordActivity.passwordInput;
                            if (textInputEditText4 != null) {
                                textInputEditText4.setText("");
                                setLockPasswordActivity.isConfirming = true;
                                TextView textView2 = setLockPasswordActivity.nextButton;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnNext");
                                    throw null;
                                }
                                textView2.setText(setLockPasswordActivity.getString(R.string.confirm));
                                TextView textView3 = setLockPasswordActivity.titleView;
                                if (textView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                                    throw null;
                                }
                                textView3.setText(setLockPasswordActivity.getString(R.string.reenter_your_password));
                                View view = setLockPasswordActivity.descView;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                                    throw null;
                                }
                                // 4 is View.INVISIBLE, which hides the description while still
                                // keeping its space in the layout.
                                view.setVisibility(4);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                                throw null;
                            }
                        } else {
                            TextView textInputEditText5 = setLockPasswordActivity.passwordInput;
                            if (textInputEditText5 != null) {
                                textInputEditText5.setText("");
                                TextInputLayout textInputLayout2 = setLockPasswordActivity.passwordLayout;
                                if (textInputLayout2 != null) {
                                    textInputLayout2.setError(setLockPasswordActivity.getString(R.string.note_input_password));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tilPassword");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                                throw null;
                            }
                        }
                        TextView textInputEditText6 = setLockPasswordActivity.passwordInput;
                        if (textInputEditText6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                            throw null;
                        }
                        // Switches the keyboard action to done; this runs whether or not the entry
                        // was long enough.
                        textInputEditText6.setImeOptions(6);
                    }
                    // Called after every handled next or done press in either step, once the field
                    // text and mode have been changed.
                    setLockPasswordActivity.updateNextState();
                    return true;
                }
                return false;
            // Any handler type other than 0 to 5 falls here and treats the target as the unlock
            // screen.
            default:
                if (actionId == 6) {
                    UnlockPasswordActivity unlockPasswordActivity = (UnlockPasswordActivity) target;
                    unlockPasswordActivity.verifyPassword();
                    return true;
                }
                return false;
        }
    }
}
