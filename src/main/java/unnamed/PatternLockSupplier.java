package unnamed;

import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

public final class PatternLockSupplier extends FunctionBase implements KeyPadActionListener {

    public final UnlockPatternActivity activity;
    public final int mode;
    public PatternLockSupplier(UnlockPatternActivity activity, int mode) {
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object compute() {
        // Modes 0 and 1 each pick their own lazy value, and any other mode gets the fallback.
        switch(this.mode) {
            case 0: {
                return this.activity.createLazyValue();
            }
            case 1: {
                return this.activity.createAlternateLazyValue();
            }
        }
        return this.activity.createFallbackLazyValue();
    }
}
