/*
 * Acts as a Kotlin one-argument function, so it can be passed where a lambda is expected, such as
 * a LiveData observer body. Each call receives the full current list. It either builds the
 * RecyclerView setup once or swaps the list into the existing adapter. Any type other than 0 does
 * nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlalin.prilock.activities.apptrash.AppTrashActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveData handler of a list screen; type 0 is the trash list: the rows go into the adapter
 * (made, with its swipe helper, on the first list) and the empty state shows when there are none.
 */
public final class AppsListHandler implements Function1<Object, Unit> {
    public final AppTrashActivity activity;
    public final int type;

    public AppsListHandler(AppTrashActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public Unit invoke(Object value) {
        switch (type) {
            case 0:
                List<AppTrashItem> apps = (List<AppTrashItem>) value;
                AppTrashAdapter adapter = activity.getAppAdapter();
                // The first delivery creates the adapter and the layout manager; later deliveries
                // only replace the list, so the layout manager is set once.
                if (adapter == null) {
                    activity.setAppAdapter(new AppTrashAdapter(activity, apps));
                    activity.rvApps.setLayoutManager(new LinearLayoutManager(activity));
                    activity.rvApps.setAdapter(activity.getAppAdapter());
                    // Touch handling on the list is switched on only after the adapter has been
                    // attached.
                    activity.setItemTouchDisabled(false);
                } else {
                    // The whole list is replaced, so only a full notifyDataSetChanged fits here,
                    // which is why that lint warning is suppressed above.
                    adapter.items = apps;
                    adapter.notifyDataSetChanged();
                }
                // The empty state and the list are toggled as a pair, so exactly one of them
                // shows.
                activity.layoutNoPasswordDeleted.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
                activity.rvApps.setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
        return Unit.INSTANCE;
    }
}
