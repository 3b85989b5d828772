/*
 * One callback class covers the three screens the Home tab launches. The kind decides which result
 * codes count as a change, and a change re-runs the current category query and rebuilds the
 * counters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorlalin.prilock.fragments.home.HomeFragment;

/**
 * Results of the screens the Home tab opens; a change reloads the shown accounts and the counters.
 * Kind 0: account detail (113 deleted, 216 updated). Kind 1: add account. Kind 2: the trash
 * (RESULT_OK after a restore or delete).
 */
public final class HomeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;
    public final int kind;

    public HomeResultCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // Example: kind 0 with 216 counts as a change and kind 0 with RESULT_OK does not, while
        // kinds 1 and 2 need RESULT_OK (-1).
        boolean changed = kind == 0 ? resultCode == 113 || resultCode == 216 : resultCode == Activity.RESULT_OK;
        Context context = fragment.getContext();
        // A fragment that is no longer attached has no context, so nothing is reloaded.
        if (!changed || context == null) {
            return;
        }
        HomeViewModel viewModel = fragment.getHomeViewModel();
        Integer categoryId = viewModel.selectedCategoryLiveData.getValue();
        // Reuses the selected counter. When none has been selected yet, -1 shows all accounts.
        viewModel.loadApps(context, categoryId != null ? categoryId : -1);
        // The counters are rebuilt from the database, since an add, delete or restore changes the
        // category totals.
        viewModel.categoriesLiveData.setValue(new AppRepository(context).loadCategories());
    }
}
