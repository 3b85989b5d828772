/*
 * Covers both paths through StartActivity. On a first launch it shows a three-page intro whose
 * indicators and button text follow the current page, and the last button opens the lock chooser
 * and finishes. On later launches it reads the stored lock type and forwards straight to that
 * lock's unlock screen, or to the chooser when no type is stored.
 */
package com.dorlalin.prilock.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorlalin.prilock.activities.locks.ChooseMethodLockActivity;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Exactly one indicator is selected, the one for the current page, and the button reads Get
     * started only on the last page.
     */
    private static void assertPage(StartActivity start, int page, String button) {
        assertEquals(page, start.viewPager.getCurrentItem());
        assertEquals(page == 0, start.imgIndicator1.isSelected());
        assertEquals(page == 1, start.imgIndicator2.isSelected());
        assertEquals(page == 2, start.imgIndicator3.isSelected());
        assertEquals(button, start.btnNext.getText().toString());
    }

    // The intro on the first launch
    @Test
    public void firstLaunchShowsTheIntroThenTheLockChooser() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(3, start.viewPager.getAdapter().getItemCount());
        assertPage(start, 0, "Next");
        start.btnNext.performClick();
        assertPage(start, 1, "Next");
        start.btnNext.performClick();
        assertPage(start, 2, "Get started");

        // A swipe changes the page without the button
        start.viewPager.setCurrentItem(1);
        assertPage(start, 1, "Next");
        start.viewPager.setCurrentItem(2);
        assertPage(start, 2, "Get started");

        start.btnNext.performClick();
        assertEquals(ChooseMethodLockActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    // The lock type as the lock set-up stores it (-1: none), then a launch
    private static String nextScreen(int lockType) {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        // Marking the first launch as done skips the intro, so the activity forwards at once.
        settings.editor.putBoolean(settings.firstLaunchKey, false);
        if (lockType != -1) {
            settings.editor.putInt(settings.lockTypeKey, lockType);
        }
        settings.editor.commit();
        // Only create is run; the assertions below show that the forward and the finish already
        // happen during creation.
        Activity start = Robolectric.buildActivity(StartActivity.class).create().get();
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    // Later launches open the unlock screen of the stored lock
    @Test
    public void laterLaunchOpensTheStoredLock() {
        // The -1 case must come first: later calls overwrite the stored type but never remove it.
        // Types 1, 2 and 3 then open the passcode, pattern and password unlock screens.
        assertEquals(ChooseMethodLockActivity.class.getName(), nextScreen(-1));
        assertEquals(UnlockPassCodeActivity.class.getName(), nextScreen(1));
        assertEquals(UnlockPatternActivity.class.getName(), nextScreen(2));
        assertEquals(UnlockPasswordActivity.class.getName(), nextScreen(3));
    }
}
