/*
 * Binds trash rows to the item_app_trash layout and routes each tap by the shared selectionMode
 * flag. The hosting AppTrashActivity owns both the adapter and its row list. The adapter reads
 * item fields, lets each item draw its own icon, and reports selection changes back through
 * updateSelectionUi. The detail screen opens through the activity's result launcher, so its result
 * comes back to the activity's launcher callback.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.activities.apptrash.DetailAppTrashActivity;

import java.util.List;

/**
 * Rows of the trash list. A tap opens the row's detail; in selection mode it ticks or unticks
 * the row instead and the screen's counter follows.
 */
public final class AppTrashAdapter extends RecyclerView.Adapter<AppTrashAdapter.ViewHolder> {
    public final AppTrashActivity activity;
    public List<AppTrashItem> items;
    /**
     * Read at each bind, so after this flag flips the rows must be rebound for their checkboxes to
     * appear or hide.
     */
    public boolean selectionMode;

    public AppTrashAdapter(AppTrashActivity activity, List<AppTrashItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_trash, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppTrashItem item = items.get(position);
        holder.tvName.setText(item.name);
        holder.tvUsername.setText(item.username);
        item.loadIcon(activity, holder.imgIcon);
        // GONE rather than INVISIBLE, so the checkbox takes no room outside selection mode.
        holder.chkSelect.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled holder still shows the checked state of the row it
        // last displayed.
        holder.chkSelect.setChecked(item.isSelected);
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                // The tick is kept on the item, not on the view, so it survives scrolling and
                // holder recycling.
                item.isSelected = !item.isSelected;
                holder.chkSelect.setChecked(item.isSelected);
                activity.updateSelectionUi();
            } else {
                Intent intent = new Intent(activity, DetailAppTrashActivity.class);
                // The whole row travels as a Bundle under the key the detail screen reads.
                intent.putExtra("ARG_APP_TRASH_DETAIL", item.toBundle());
                activity.getActivityResultLauncher().launch(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox chkSelect;
        final ImageView imgIcon;
        final TextView tvName;
        final TextView tvUsername;

        ViewHolder(View view) {
            super(view);
            chkSelect = view.findViewById(R.id.chk_select);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvUsername = view.findViewById(R.id.tv_username);
        }
    }
}
