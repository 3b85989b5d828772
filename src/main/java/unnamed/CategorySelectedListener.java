/*
 * Compares each spinner selection with the loaded account and, when the category changes, writes
 * the new category_id with one UPDATE between open and close.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalin.prilock.activities.app.DetailAppActivity;

/**
 * Category spinner of the detail screen (type 1): a category other than the account's is stored
 * on the account, and the screen's result (216, "ARG_APP") tells the list to refresh.
 */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final DetailAppActivity activity;

    public CategorySelectedListener(int type, DetailAppActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DetailAppViewModel viewModel = activity.viewModel;
        AppInfo app = viewModel.currentApp;
        // The position indexes the adapter's own list, so the spinner and that list must stay in
        // the same order.
        CategoryEntry category = activity.categoryAdapter.items.get(position);
        // Spinners also fire when their first selection is set; the same-id check turns that call
        // into a no-op, and the null check skips every call while no account is loaded.
        if (app == null || (app.category != null && app.category.id == category.id)) {
            return;
        }
        // Updated in memory first, so the bundle sent back already shows the new category.
        app.category = category;
        AppRepository repository = viewModel.appRepository;
        repository.open();
        repository.data.execSQL("UPDATE `tbl_app` SET `category_id`=? WHERE `id`=?", new Object[]{category.id, app.entryId});
        repository.close();
        activity.setResult(216, new Intent().putExtra("ARG_APP", app.toBundle()));
    }

    /**
     * A cleared selection leaves nothing to store.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
