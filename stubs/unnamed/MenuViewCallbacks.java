// Stand-in for the callbacks an androidx.appcompat ActionMenuView keeps in private fields
// (mMenuBuilderCallback, mOnMenuItemClickListener), which no public getter exposes.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuViewCallbacks {
    public MenuBuilder.Callback menuBuilderCallback;
    public MenuItemClickListener menuItemClickListener;
}
