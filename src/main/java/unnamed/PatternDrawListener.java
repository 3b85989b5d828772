/*
 * Callback contract between PatternLockView and a screen. The boolean from onPatternDetected
 * chooses between the success display and the error display.
 */
package unnamed;

import java.util.ArrayList;

/** What PatternLockView tells its listener while a pattern of dot ids (0 to 8) is drawn. */
public interface PatternDrawListener {
    /** A new pattern starts: the screen shows its prompt. */
    void refreshPatternMessage();

    void onPatternProgress(ArrayList<Integer> ids);

    /** The finger is lifted. Returns false when the pattern is wrong, which shows the error state. */
    boolean onPatternDetected(ArrayList<Integer> ids);
}
