// Stand-in for androidx.appcompat's MenuBuilder.Callback under the names ActionMenuView's callback
// uses.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuModeListener {
    void onMenuChanged(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
