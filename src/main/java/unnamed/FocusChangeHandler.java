/*
 * Focus listener shared by two screens and switched on kind. The trash search box hides the
 * keyboard when it loses focus, and the edit screen's password box shows or hides its strength
 * bar. Pairing a kind with a target of another class throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.activities.app.EditAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;

/**
 * Focus listener of a text field; kind names the screen and the target must be of its class.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Any other kind matches no case and does nothing.
        switch (kind) {
            case 1:
                // Trash search box: the keyboard goes away with the focus.
                if (!hasFocus) {
                    ((AppTrashActivity) target).hideKeyboard(view);
                }
                return;
            case 4: {
                // Edit screen's password box: the strength bar is hidden while it is empty.
                EditAppActivity activity = (EditAppActivity) target;
                // Runs on both gaining and losing focus, so the bar matches the text at that
                // moment. INVISIBLE keeps the bar's layout space, so the views around it do not
                // shift.
                boolean empty = String.valueOf(activity.edtPassword.getText()).isEmpty();
                activity.prPasswordStrength.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                return;
            }
        }
    }
}
