/*
 * Registered as a back callback that is enabled from the start, it replaces the default finish
 * with moving the task back.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on an unlock screen shown over a protected screen ("arg_finish"; kinds 2 passcode, 3
 * password, 4 pattern, all alike): the app's task goes to the background instead of finishing the
 * unlock screen, so the screen beneath stays covered until the code is entered.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Activity activity;

    public BackPressHandler(Activity activity, int kind) {
        // true: the callback is enabled at once, so the first back press is already intercepted.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // true lets the task move back even when this activity is not the root of its task.
        activity.moveTaskToBack(true);
    }
}
