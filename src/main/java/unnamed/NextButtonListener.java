/*
 * A click handler that does nothing, shared by both pattern-setting screens.
 */
package unnamed;

import android.view.View;

/**
 * Click listener of the Next button of SetLockPatternActivity (kind 1) and ChangeLockPatternActivity
 * (kind 0). Both screens keep that button invisible and move on from the pattern listener, so a
 * click has nothing to do.
 */
public final class NextButtonListener implements View.OnClickListener {

    /**
     * The kind is dropped, so both screens get the same empty handler.
     */
    public NextButtonListener(int kind) {
    }

    @Override
    public final void onClick(View view) {
    }
}
