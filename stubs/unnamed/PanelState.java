// Stand-in for androidx.appcompat's AppCompatDelegateImpl.PanelFeatureState (package-private).
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState {
    public MenuBuilder menu;
    public int featureId;
}
