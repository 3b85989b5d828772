/*
 * Exercises the pattern unlock screen: a wrong drawing shows an error and stays, and the stored
 * drawing opens Home and finishes. The code is saved in the list-string form that pattern set-up
 * stores.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Unlocking with the pattern
@RunWith(RobolectricTestRunner.class)
public class UnlockPatternTest {

    @Test
    public void theRightPatternOpensHomeAndAWrongOneShowsTheError() {
        // The code must be saved before the activity is built, since the screen checks drawings
        // against it.
        settings().saveLockCode("[0, 1, 2, 5]");
        UnlockPatternActivity activity = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();

        activity.findViewById(R.id.img_forgot_pass_lock).performClick();
        assertEquals(ForgotPassLockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A drawing that differs only in its last dot shows the not-correct message.
        draw(activity.patternLock, 0, 1, 2, 4);
        assertEquals(activity.getString(R.string.error_pattern_not_correct), activity.messageText.getText().toString());
        assertFalse(activity.isFinishing());

        draw(activity.patternLock, 0, 1, 2, 5);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
