/*
 * Updates the Analysis tab's view model from what the add and detail screens return. Kind 0
 * reloads the whole account list from AppRepository and pushes it to the LiveData. Kind 1 changes
 * a single row, rebuilt as an AppInfo from the returned bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

/**
 * Results of the screens the Analysis tab opens. Kind 0: an added account reloads the list. Kind
 * 1: the account detail; a deleted account (113) leaves the list, an updated one (216) replaces
 * its row.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final AnalysisFragment fragment;
    public final int kind;

    public ActivityResultHandler(AnalysisFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ItemList viewModel = fragment.getAnalysisViewModel();
        Intent data = result.getData();
        if (kind == 0) {
            Context context = fragment.getContext();
            // A cancelled add, or a fragment already detached with no context, changes nothing.
            if (result.getResultCode() == Activity.RESULT_OK && context != null) {
                // The items field is set first and the same list is then published, so later
                // removeItem or replaceItem calls work on the list that observers show.
                viewModel.items = AppRepository.queryApps(new AppRepository(context), null, 0, 3);
                viewModel.itemsLiveData.setValue(viewModel.items);
            }
        } else if (result.getResultCode() == 113) {
            viewModel.removeItem(new AppInfo(data.getBundleExtra("ARG_APP_UPDATE")));
        } else if (result.getResultCode() == 216) {
            viewModel.replaceItem(new AppInfo(data.getBundleExtra("ARG_APP")));
        }
    }
}
