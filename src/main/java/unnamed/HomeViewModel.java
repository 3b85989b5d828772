/*
 * Shared state of the Home tab that survives configuration changes as a ViewModel. loadApps
 * queries the repository synchronously and updates both the list and the selected counter, and
 * HomeResultCallback reads that counter back to repeat the same query.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * State of the Home tab, shared by HomeActivity and HomeFragment: the accounts the grid shows, the
 * category counters, the counter whose accounts are shown, and the ads flag.
 */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<List<AppInfo>> appsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CategoryItem>> categoriesLiveData = new MutableLiveData<>();
    // Id of the selected counter: -1 for All, else a category id
    public final MutableLiveData<Integer> selectedCategoryLiveData = new MutableLiveData<>();
    public AppRepository repository;
    public AdSetting adSetting;

    /** Shows the accounts of one category, or all of them for -1, and selects its counter. */
    public final void loadApps(Context context, int categoryId) {
        // setValue requires the main thread and the query runs on the caller's thread, so loadApps
        // must be called from the main thread.
        appsLiveData.setValue(AppRepository.queryApps(new AppRepository(context), null, categoryId, 1));
        // The list is set before the counter, so an observer of the selection finds the matching
        // accounts already in place.
        selectedCategoryLiveData.setValue(categoryId);
    }
}
