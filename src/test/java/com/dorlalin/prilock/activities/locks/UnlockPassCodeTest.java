/*
 * Exercises the passcode unlock screen through its key pad: the forgot-lock icon, backspace, a
 * wrong six-digit entry that clears itself after a delay, and the right code, which opens Home.
 * The helpers type and key find pad keys by their text.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// Unlocking with the passcode (and the forgot-lock icon)
@RunWith(RobolectricTestRunner.class)
public class UnlockPassCodeTest {

    @Test
    public void theRightCodeOpensHomeAndAWrongOneShakesAndClears() {
        settings().saveLockCode("123456");
        UnlockPassCodeActivity activity = Robolectric.buildActivity(UnlockPassCodeActivity.class).setup().get();

        // The forgot-lock icon opens ForgotPassLockActivity; that start is consumed here, so later
        // checks see only newer starts.
        activity.findViewById(R.id.img_forgot_pass_lock).performClick();
        assertEquals(ForgotPassLockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        type(activity.keyPadView, "12");
        // The backspace key removes the last digit: "12" becomes "1".
        key(activity.keyPadView, "\u232B").performClick();
        assertEquals("1", activity.passCode);
        // Five more ones make the six-digit "111111". The sixth dot lights, and the wrong code
        // does not finish the screen.
        type(activity.keyPadView, "11111");
        assertTrue(activity.imgDot6.isSelected());
        assertFalse(activity.isFinishing());
        // The clearing is delayed, so the main looper is advanced one second before the emptied
        // code and unlit dots are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", activity.passCode);
        assertFalse(activity.imgDot1.isSelected());

        type(activity.keyPadView, "123456");
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
