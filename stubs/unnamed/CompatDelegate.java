// Stand-in for androidx.appcompat's AppCompatDelegateImpl (package-private internals): the panel
// state and the two panel calls its menu callback makes.
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public abstract void callOnPanelClosed(int featureId, PanelState panel, MenuBuilder menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);
}
