// Stand-in for androidx.appcompat's ActionMenuView.OnMenuItemClickListener as held by an
// ActionMenuView (see MenuViewCallbacks): only its type is used.
package unnamed;

public interface MenuItemClickListener {
}
