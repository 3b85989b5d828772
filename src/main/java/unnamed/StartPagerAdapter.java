/*
 * Adapter for the intro pager. Each position's view type is its layout resource id, so
 * onCreateViewHolder can inflate straight from viewType with no lookup. All pages share one click
 * action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;

/**
 * The three intro pages of StartActivity, one layout each. A tap on a page runs callback.
 */
public final class StartPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] PAGES = {R.layout.item_start_page_1, R.layout.item_start_page_2, R.layout.item_start_page_3};

    /**
     * This must be set before any page is tapped, because each tap on any page runs it.
     */
    public Runnable callback;

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the view type, so each page gets its own kind of holder.
        return PAGES[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // An anonymous holder is enough, since the pages need no view lookups.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> callback.run());
    }
}
