/*
 * Spinner listener for the edit screen that copies the chosen CategoryEntry onto the view model's
 * AppInfo. The spinner's positions must line up with the view model's categories list, because the
 * position indexes that list directly.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalin.prilock.activities.app.EditAppActivity;

/** The edit screen's category spinner (type 2): the account takes the chosen category on save. */
public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final EditAppActivity activity;

    public ItemSelectedHandler(int type, EditAppActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EditAppViewModel viewModel = activity.editAppViewModel;
        // This also fires for the initial selection after the adapter is set, so the account takes
        // whichever category the spinner shows first.
        viewModel.appInfo.category = viewModel.categories.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
