// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the library).
package unnamed;

import android.widget.AutoCompleteTextView;

public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    public abstract void setEndIconChecked(boolean checked);
}
