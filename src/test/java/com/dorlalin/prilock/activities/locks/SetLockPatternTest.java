/*
 * Drives pattern set-up through the chooser in the same order as the password case: start the
 * set-up for a result, draw on its lock view, hand the result back, then answer the questions. The
 * stored code is the drawn dot list in its string form.
 */
package com.dorlalin.prilock.activities.locks;

import static com.dorlalin.prilock.activities.locks.LockFlows.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.pattern.SetLockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A pattern set from the chooser, then the secret questions
@RunWith(RobolectricTestRunner.class)
public class SetLockPatternTest {

    @Test
    public void aPatternDrawnTwiceIsStoredAndHomeOpens() {
        ChooseMethodLockActivity chooser = Robolectric.buildActivity(ChooseMethodLockActivity.class).setup().get();
        chooser.patternMethodLayout.performClick();
        Intent set = nextForResult(chooser, SetLockPatternActivity.class);
        Intent code = run(SetLockPatternActivity.class, set, a -> {
            // Three dots are too few, so the first-draw note stays up.
            draw(a.patternLock, 0, 1, 2);
            assertEquals(a.getString(R.string.note_input_pattern), a.messageText.getText().toString());
            // Four dots are accepted as the first draw, and the screen asks for the same pattern
            // again.
            draw(a.patternLock, 0, 1, 2, 5);
            assertEquals(a.getString(R.string.draw_again_pattern), a.messageText.getText().toString());
            // Only the last dot differs, yet the confirm draw is rejected.
            draw(a.patternLock, 0, 1, 2, 4);
            assertEquals(a.getString(R.string.error_confirm_pattern_not_correct), a.messageText.getText().toString());
            draw(a.patternLock, 0, 1, 2, 5);
        });
        shadowOf(chooser).receiveResult(set, Activity.RESULT_OK, code);
        answerQuestions(chooser);
        // The pattern is stored as its list string, "[0, 1, 2, 5]", the same form
        // UnlockPatternTest saves before it unlocks.
        assertLock(2, "[0, 1, 2, 5]");
    }
}
