/*
 * Robolectric tests of changing the lock from Settings. Each test starts from the password lock
 * that storeLock writes, opens the chooser with ARG_TYPE 2 and picks a method row. It then drives
 * the change screen through a user's steps with LockFlows.run and feeds the result back to the
 * chooser, which must finish without a restart. Afterwards the stored lock type and code must
 * match the new method, and the secret questions must be untouched.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.passcode.ChangeLockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.ChangeLockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.ChangeLockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The lock changed from Settings (chooser with ARG_TYPE 2); the questions stay
@RunWith(RobolectricTestRunner.class)
public class ChangeLockTest {

    /**
     * row is the chooser's layout id for the method. type is the stored lock-type number (1
     * passcode, 2 pattern, 3 password in these tests), and code is the string the stored code must
     * equal.
     */
    private static <T extends Activity> void change(int row, Class<T> screen, Step<T> steps, int type, String code) {
        storeLock();
        Intent fromSettings = new Intent().putExtra("ARG_TYPE", 2);
        ChooseMethodLockActivity chooser = Robolectric.buildActivity(ChooseMethodLockActivity.class, fromSettings).setup().get();
        chooser.findViewById(row).performClick();
        Intent change = nextForResult(chooser, screen);
        // run asserts the change screen ended with RESULT_OK and returns its result intent, which
        // the chooser receives as if that screen had closed.
        shadowOf(chooser).receiveResult(change, Activity.RESULT_OK, run(screen, change, steps));
        assertTrue(chooser.isFinishing());
        // The last screen started is the change screen: from Settings no restart follows
        assertEquals(screen.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        assertLock(type, code);
        assertQuestions(1, "Rex", 3, "Paris");
    }

    @Test
    public void passcode() {
        change(R.id.layout_method_passcode_lock, ChangeLockPassCodeActivity.class, a -> {
            type(a.keyPadView, "111111");
            a.nextButton.performClick();
            // A mismatched second entry shows the error. The third entry, 111111, then matches the
            // first and completes the change.
            type(a.keyPadView, "222222");
            a.nextButton.performClick();
            assertEquals(View.VISIBLE, a.messageErrorView.getVisibility());
            type(a.keyPadView, "111111");
            a.nextButton.performClick();
        }, 1, "111111");
    }

    @Test
    public void pattern() {
        change(R.id.layout_method_pattern_lock, ChangeLockPatternActivity.class, a -> {
            // The same four dots are drawn twice, as entry and confirmation. The stored code is
            // the dot indices in list form, "[6, 4, 2, 5]".
            draw(a.patternLock, 6, 4, 2, 5);
            draw(a.patternLock, 6, 4, 2, 5);
        }, 2, "[6, 4, 2, 5]");
    }

    @Test
    public void password() {
        change(R.id.layout_method_password_lock, ChangeLockPasswordActivity.class, a -> {
            a.passwordInput.setText("n3w!");
            a.nextButton.performClick();
            a.passwordInput.setText("n3w!");
            a.nextButton.performClick();
        }, 3, "n3w!");
    }
}
