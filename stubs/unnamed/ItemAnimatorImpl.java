// Stand-in for androidx.recyclerview's DefaultItemAnimator with its pending lists and reset step
// (private in the library).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

public abstract class ItemAnimatorImpl extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    public abstract void resetAnimation(RecyclerView.ViewHolder holder);
}
