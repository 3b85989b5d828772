/*
 * The caller sets items, selectedId and listener directly and must notify the adapter itself,
 * since binding reads all three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Home's category counters: icon in the category colour, name and number of accounts. The counter
 * whose accounts are shown is marked selected; a tap is passed to the listener.
 */
public final class CategoryCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CategoryItem> items = new ArrayList<>();
    /**
     * -1 equals the All counter's id, so that counter shows as selected until another one is
     * chosen.
     */
    public int selectedId = -1;
    /**
     * Must be set before any row can be tapped, because the click handler calls it without a null
     * check.
     */
    public Consumer<CategoryItem> listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category_counter, parent, false);
        // An empty anonymous holder is enough because the views are looked up again at each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        View view = holder.itemView;
        ImageView icon = view.findViewById(R.id.img_icon);
        icon.setImageResource(item.drawable);
        // item.color is a colour resource id; it is resolved through the context and used to tint
        // the icon.
        icon.setColorFilter(view.getContext().getColor(item.color));
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.label);
        ((TextView) view.findViewById(R.id.tv_count)).setText(String.valueOf(item.count));
        // The selected state is set only on bind, so moving the selection needs both the old row
        // and the new row rebound.
        view.setSelected(item.id == selectedId);
        // The listener receives the whole CategoryItem, including its id and count.
        view.setOnClickListener(v -> listener.accept(item));
    }
}
