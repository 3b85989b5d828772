/*
 * One TextWatcher serves three password screens. After each edit it calls the method on that
 * screen which re-checks whether its button may be enabled. The two other hooks do nothing, so the
 * check always sees the finished text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorlalin.prilock.activities.locks.password.ChangeLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.SetLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;

/**
 * Re-checks the button of a password screen after each edit: kind 1 ChangeLockPasswordActivity,
 * kind 3 SetLockPasswordActivity, kind 4 UnlockPasswordActivity.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public PasswordTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // target is cast according to kind, so the kind must match the activity passed in or a
        // ClassCastException is thrown. Any kind other than 1 or 3, such as 4, is treated as
        // UnlockPasswordActivity.
        switch (kind) {
            case 1:
                ((ChangeLockPasswordActivity) target).updateNextState();
                return;
            case 3:
                ((SetLockPasswordActivity) target).updateNextState();
                return;
            default:
                ((UnlockPasswordActivity) target).updateConfirmState();
        }
    }
}
