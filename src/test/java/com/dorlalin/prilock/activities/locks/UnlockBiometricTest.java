/*
 * Checks that a successful biometric prompt on the unlock screen opens Home and finishes the lock
 * screen. The biometric setting and a usable sensor must both be in place before the activity is
 * built, because the screen reads them during its own set-up.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;

import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import unnamed.AppSettings;

// A recognised finger unlocks like the right code
@RunWith(RobolectricTestRunner.class)
public class UnlockBiometricTest {

    @Test
    public void aSuccessfulBiometricPromptOpensHome() {
        AppSettings settings = settings();
        // The flag is committed and a pattern code is saved before the activity exists, so the
        // pattern unlock screen starts with biometrics switched on.
        settings.editor.putBoolean(settings.biometricKey, true).commit();
        settings.saveLockCode("[0, 1, 2, 5]");
        // The shadow of the system BiometricManager is told that authentication is possible.
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);

        UnlockPatternActivity activity = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        // With the setting and the sensor both in place, the biometric icon is shown.
        assertEquals(View.VISIBLE, activity.biometricImage.getVisibility());
        // Idling lets the prompt that was posted during set-up start, so a current session exists
        // to authenticate.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // A second idle delivers the success callback, which starts Home and finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
