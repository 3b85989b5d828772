/*
 * Runs the draw-then-confirm flow and keeps the first pattern and the redrawing flag on the
 * activity. Patterns are compared by the list's toString text, so only the same dots in the same
 * order match: [0, 1, 2, 5] matches only [0, 1, 2, 5]. showMessage colours the prompt either as an
 * error or as plain text.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.pattern.SetLockPatternActivity;

import java.util.ArrayList;

/**
 * Pattern listener of SetLockPatternActivity (kind 16, its only kind): the first pattern of 4 or
 * more dots is kept and must be drawn again; the same pattern is returned as ARG_PATTERN_CODE.
 */
public final class SetPatternListener implements PatternDrawListener {
    public final SetLockPatternActivity activity;

    public SetPatternListener(int kind, SetLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refreshPatternMessage() {
        showMessage(activity.redrawing ? R.string.draw_again_pattern : R.string.draw_unlock_pattern, false);
    }

    @Override
    public final void onPatternProgress(ArrayList<Integer> ids) {
    }

    @Override
    public final boolean onPatternDetected(ArrayList<Integer> ids) {
        // Fewer than four dots is rejected at either step, and the kept pattern and the current
        // step are left unchanged.
        if (ids.size() < 4) {
            showMessage(R.string.note_input_pattern, true);
            return false;
        }
        String code = ids.toString();
        if (!activity.redrawing) {
            activity.pattern = code;
            activity.redrawing = true;
            showMessage(R.string.draw_again_pattern, false);
            return true;
        }
        // On a mismatch the first pattern and the redrawing step are kept, so only the second
        // drawing is retried.
        if (!activity.pattern.equals(code)) {
            showMessage(R.string.error_confirm_pattern_not_correct, true);
            return false;
        }
        // The caller receives the same text that was compared, such as "[0, 1, 2, 5]".
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ARG_PATTERN_CODE", code));
        activity.finish();
        return true;
    }

    private void showMessage(int text, boolean error) {
        activity.messageText.setText(text);
        activity.messageText.setTextColor(activity.getColor(error ? R.color.error : R.color.outlineVariant_mediumContrast));
    }
}
