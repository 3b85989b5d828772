/*
 * Flattens the account list into rows for a RecyclerView, inserting a CategoryEntry header before
 * each run of accounts that share a category. The flat list is cached and rebuilt only when apps
 * points to a different list object, so every lookup (count, view type, binding) goes through
 * rows(). Headers and accounts use view types 0 and 1, each with its own layout.
 */
package unnamed;

import android.content.Context;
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
 * The accounts of a tab, in the order given (by category): a header with the category name where
 * the category changes, then a row per account with its icon, name and username. A tap on an
 * account is passed to the listener.
 */
public final class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Assign a new list rather than changing this one in place: rows() compares by reference, so
     * edits made in place keep the old rows.
     */
    public List apps = new ArrayList<>();
    public Consumer<AppInfo> listener;
    private List rowsOf;
    private final ArrayList<Object> rows = new ArrayList<>();

    // Rebuilt when another list is assigned to apps
    private ArrayList<Object> rows() {
        if (rowsOf != apps) {
            rowsOf = apps;
            rows.clear();
            Integer categoryId = null;
            for (Object item : apps) {
                CategoryEntry category = ((AppInfo) item).category;
                // A header is added only when the category id differs from the previous account's,
                // so an unsorted list repeats headers and accounts without a category get none;
                // for example, categories 1, 1, 2 give header 1, A, B, header 2, C.
                if (category != null && (categoryId == null || category.id != categoryId)) {
                    categoryId = category.id;
                    rows.add(category);
                }
                rows.add(item);
            }
        }
        return rows;
    }

    public final boolean isHeader(int position) {
        return rows().get(position) instanceof CategoryEntry;
    }

    @Override
    public final int getItemCount() {
        return rows().size();
    }

    @Override
    public final int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_home_category_header : R.layout.item_home_app;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows().get(position);
        View view = holder.itemView;
        if (row instanceof CategoryEntry) {
            ((TextView) view).setText(((CategoryEntry) row).name);
            return;
        }
        AppInfo app = (AppInfo) row;
        ((TextView) view.findViewById(R.id.tv_name)).setText(app.name);
        ((TextView) view.findViewById(R.id.tv_username)).setText(app.username);
        app.loadIcon(context, (ImageView) view.findViewById(R.id.img_icon));
        // The click listener is set again on every bind, so a recycled view always reports the
        // account it now shows.
        view.setOnClickListener(v -> listener.accept(app));
    }
}
