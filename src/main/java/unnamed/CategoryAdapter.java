/*
 * Backs a spinner over a fixed list of CategoryEntry. getView serves both the closed spinner and
 * its dropdown rows, because BaseAdapter's getDropDownView falls back to getView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.Utils;

import java.util.List;

/** The category spinner of the add, edit and detail screens: each row shows the icon and name. */
public final class CategoryAdapter extends BaseAdapter {
    public final Context context;
    public final List<CategoryEntry> items;

    public CategoryAdapter(Context context, List<CategoryEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the category's database id, so the spinner's getSelectedItemId gives that id
        // rather than the position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its icon and its text are reset.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_category_spinner, parent, false);
        // The drawable is looked up by the category's resource name each time a row is bound.
        CategoryEntry category = items.get(position);
        ((ImageView) view.findViewById(R.id.img_icon))
                .setImageResource(Utils.INSTANCE.getDrawableResource(context, category.resourceName));
        ((TextView) view.findViewById(R.id.tv_name)).setText(category.name);
        return view;
    }
}
