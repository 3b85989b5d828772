/*
 * Checks the re-lock path. When the process comes back to the foreground with a protected screen
 * on top, the application starts the password unlock screen with arg_finish set. Back then sends
 * the task to the background instead of exposing the screen beneath. The right password only
 * finishes the unlock screen, returning to the covered one rather than starting Home.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorlalin.prilock.PasswordManagerApplication;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.questions.ChangeSecretQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

// Back in the foreground on a protected screen, the unlock screen covers it until unlocked
@RunWith(RobolectricTestRunner.class)
public class UnlockRelockTest {

    @Test
    public void theUnlockScreenCoversTheProtectedScreenUntilUnlocked() {
        AppSettings settings = settings();
        // First launch is marked done and lock type 3 is chosen, which is why the password unlock
        // screen is expected below.
        settings.editor.putBoolean(settings.firstLaunchKey, false).putInt(settings.lockTypeKey, 3).commit();
        settings.saveLockCode("pass1");
        PasswordManagerApplication app = (PasswordManagerApplication) RuntimeEnvironment.getApplication();
        // ChangeSecretQuestionActivity is brought up so a protected screen is in front when the
        // process starts.
        Robolectric.buildActivity(ChangeSecretQuestionActivity.class).setup();

        // Calling the application's onStart with the process lifecycle owner plays the return to
        // the foreground.
        app.onStart(ProcessLifecycleOwner.get());
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(UnlockPasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue(lock.getBooleanExtra("arg_finish", false));

        // The unlock screen is built from the intent the application started, so it receives
        // arg_finish.
        UnlockPasswordActivity unlock = Robolectric.buildActivity(UnlockPasswordActivity.class, lock).setup().get();
        // Back moves the whole task to the background and leaves the unlock screen running, so the
        // covered screen cannot be reached that way.
        unlock.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(unlock).isTaskMovedToBack());
        assertFalse(unlock.isFinishing());

        unlock.passwordInput.setText("pass1");
        // With arg_finish, the right password finishes the screen and starts nothing, so the
        // covered screen shows again.
        unlock.confirmButton.performClick();
        assertTrue(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());
    }
}
