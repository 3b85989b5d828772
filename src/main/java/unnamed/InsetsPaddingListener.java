/*
 * Applies system-bar insets as padding to the view it is set on, and also serves as a result
 * callback that does nothing. The constructor's kind is not kept, so every instance pads the same
 * way and ignores results.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge insets of every screen: the root view "main" is padded by the system bars. The int
 * names the screen; all screens are padded the same way. Kind 19 is SettingsFragment's result
 * callback of the add-account screen.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {

    public InsetsPaddingListener(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only system bars are used: IME and display-cutout insets are not included, so the
        // keyboard does not change this padding.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Existing padding is overwritten, not added to.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    // The settings tab shows no account, so a new account needs no refresh there.
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
