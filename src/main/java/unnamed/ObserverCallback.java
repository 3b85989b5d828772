/*
 * Rebuilds HomeFragment's two lists from its view model's LiveData. Kind 0 builds a new account
 * adapter for the grid, and kind 1 builds a new category counter adapter. Kind 2 changes only the
 * highlight on the counter adapter already in place, so it has an effect only after kind 1 has set
 * that adapter. Taps are sent to the fragment's activity launchers or to the view model's
 * loadApps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;
import com.dorlalin.prilock.fragments.home.HomeFragment;

import java.util.List;

/**
 * HomeFragment's observers. Kind 0: the accounts fill the grid, or the empty state shows. Kind 1:
 * the category counters; a tap on Recently deleted opens the trash, another counter shows its
 * accounts. Kind 2: the selected counter is marked.
 */
public final class ObserverCallback implements Observer<Object> {
    public final HomeFragment fragment;
    public final int kind;

    public ObserverCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        Context context = fragment.getContext();
        // A fragment with no context is not attached, so a value that arrives then is ignored and
        // no views are touched.
        if (context == null) {
            return;
        }
        switch (kind) {
            case 0: {
                List apps = (List) value;
                // A new adapter is built for each emission and stored on the fragment.
                // SpanSizeLookupImpl reads it from there to find which rows are headers.
                AppAdapter adapter = new AppAdapter();
                adapter.context = context;
                adapter.apps = apps;
                // A tapped account opens DetailAppActivity through detailLauncher. The account is
                // packed by toBundle under ARG_APP_UPDATE.
                adapter.listener = app -> fragment.detailLauncher.launch(
                        new Intent(context, DetailAppActivity.class).putExtra("ARG_APP_UPDATE", app.toBundle()));
                fragment.appAdapter = adapter;
                fragment.rvApps.setAdapter(adapter);
                // Exactly one of the two views is visible. An empty list hides the grid and shows
                // layoutNoData, and a list with items does the reverse.
                fragment.rvApps.setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
                fragment.layoutNoData.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                CategoryCounterAdapter adapter = new CategoryCounterAdapter();
                adapter.items = (List<CategoryItem>) value;
                Integer selected = fragment.getHomeViewModel().selectedCategoryLiveData.getValue();
                // The rebuilt adapter takes its selection from the view model. When the view model
                // holds no selection yet, -1 is used.
                adapter.selectedId = selected != null ? selected : -1;
                adapter.listener = item -> {
                    // Id -2 is the Recently deleted counter. It opens AppTrashActivity through
                    // trashLauncher instead of reloading the grid for a category.
                    if (item.id == -2) {
                        fragment.trashLauncher.launch(new Intent(context, AppTrashActivity.class));
                    } else {
                        fragment.getHomeViewModel().loadApps(context, item.id);
                    }
                };
                fragment.rvCategoryCounter.setAdapter(adapter);
                return;
            }
            default: {
                // The existing adapter is reused, so only selectedId changes. notifyDataSetChanged
                // redraws every counter, because the position of the old selection is not tracked.
                CategoryCounterAdapter adapter = (CategoryCounterAdapter) fragment.rvCategoryCounter.getAdapter();
                if (adapter != null) {
                    adapter.selectedId = (Integer) value;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
