// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder as the recycler itself sees it:
// isRemoved() is package-private in the library.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract boolean isRemoved();
}
