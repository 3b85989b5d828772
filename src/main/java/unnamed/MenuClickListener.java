/*
 * Handles clicks in HomeActivity's popup menu. Only the privacy-settings item is acted on: it asks
 * host's consent manager to show its privacy options form, and any error the form reports is shown
 * as a short toast.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.home.HomeActivity;

/** Home's popup menu (the one kind, 3): "Privacy settings" opens the consent privacy-options form. */
public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeActivity activity;
    public final HomeActivity host;

    /**
     * The kind is accepted but not kept. host supplies googleMobileAdsConsentManager, and activity
     * is the screen the form and the toast are shown on.
     */
    public MenuClickListener(int kind, HomeActivity activity, HomeActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning false for any other item leaves it unhandled here, so it can be handled
        // elsewhere.
        if (item.getItemId() != R.id.privacy_settings) {
            return false;
        }
        host.googleMobileAdsConsentManager.showPrivacyOptionsForm(activity, formError -> {
            if (formError != null) {
                Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }
}
