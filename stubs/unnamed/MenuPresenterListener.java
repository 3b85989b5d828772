// Stand-in for androidx.appcompat's MenuPresenter.Callback as AppCompatDelegateImpl's panel callback
// names it (the library's own method names differ).
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterListener {
    void updatePanel(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuOpenRequested(MenuBuilder subMenu);
}
