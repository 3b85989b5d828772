/*
 * Handles horizontal swipes on the trash list. A swiped row is first deleted from the trash table.
 * A right swipe then also inserts it into the app table through an AppRepository that is created
 * on first need. The view model's list is updated and set again on its LiveData so observers
 * redraw, and the activity's result becomes OK so its caller sees a change.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;

/**
 * Swiping a trash row acts on that row alone, as the selection bar does on the ticked rows: to
 * the left it is deleted for good, to the right it is restored into tbl_app.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final AppTrashActivity activity;
    public final RecyclerView recyclerView;

    public SwipeCallback(AppTrashActivity activity, RecyclerView recyclerView) {
        // Drag directions are 0, so rows can't be reordered and only left or right swipes reach
        // onSwiped.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, which matches the zero drag flags.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position doubles as the index into the view model's list, so the list and
        // the adapter must hold the same rows in the same order.
        int position = viewHolder.getBindingAdapterPosition();
        AppTrashViewModel vm = activity.getTrashViewModel();
        AppTrashItem item = vm.getApps().get(position);
        AppTrashRepository database = vm.getDatabase();
        if (database == null || !database.delete(item)) {
            // Nothing changed: the row slides back.
            recyclerView.getAdapter().notifyItemChanged(position);
            return;
        }
        // The trash delete has already run for both directions; only a right swipe adds the insert
        // into the app table.
        if (direction == ItemTouchHelper.RIGHT) {
            if (vm.getAppRepository() == null) {
                vm.setAppRepository(new AppRepository(activity));
            }
            vm.getAppRepository().insertApp(item);
        }
        // The list is changed in place and then set again on the LiveData, so observers fire even
        // though the list object is the same.
        vm.getApps().remove(position);
        vm.getAppsLiveData().setValue(vm.getApps());
        activity.setResult(Activity.RESULT_OK);
    }
}
