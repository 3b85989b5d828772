/*
 * Keeps the home action bar's title in step with navigation: on every destination change, the
 * destination's label becomes the title.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/** Home's action bar takes the label of the tab shown. */
public final class HomeDestinationListener implements NavController.OnDestinationChangedListener {
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The controller's context is cast to AppCompatActivity, so the host must be one. When
        // there is no support action bar, the title is left alone.
        ActionBar actionBar = ((AppCompatActivity) controller.getContext()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(destination.getLabel());
        }
    }
}
