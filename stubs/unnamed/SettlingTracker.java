// Stand-in for Material's SideSheetBehavior.StateSettlingTracker (private in the library): the
// behavior, its drag helper, the state being settled to, and whether a settling step is posted.
package unnamed;

import androidx.customview.widget.ViewDragHelper;

public abstract class SettlingTracker {
    public boolean settlingPosted;
    public Object behavior;
    public ViewDragHelper dragHelper;
    public int targetState;

    public abstract void settleToState(int state);
}
