/*
 * Checks a finished pattern against the stored one by turning the drawn cell ids into the list's
 * text and comparing it with the string saved under the password key. A match unlocks the activity
 * and returns true. Anything else shows the not-correct message and returns false.
 */
package unnamed;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

import java.util.ArrayList;

/**
 * The pattern drawn on UnlockPatternActivity (kind 14, its only use). Patterns are stored as the
 * list's text ("[0, 1, 2, 5]"); the stored one unlocks, any other shows the error and is drawn in
 * the error state.
 */
public final class UnlockPatternListener implements PatternDrawListener {
    public final UnlockPatternActivity activity;

    public UnlockPatternListener(int kind, UnlockPatternActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress updates and message refreshes need no work here; only a completed pattern is
     * checked.
     */
    @Override
    public void refreshPatternMessage() {
    }

    @Override
    public void onPatternProgress(ArrayList<Integer> ids) {
    }

    @Override
    public boolean onPatternDetected(ArrayList<Integer> ids) {
        AppSettings settings = activity.settings;
        // The comparison is on the ordered text, so [0, 1, 2] and [2, 1, 0] differ, and the same
        // cells drawn in another order fail.
        if (ids.toString().equals(settings.preferences.getString(settings.passwordKey, ""))) {
            activity.onUnlocked();
            return true;
        }
        activity.messageText.setText(R.string.error_pattern_not_correct);
        return false;
    }
}
