/*
 * Filters the analysis screen's accounts into one strength group and swaps that subset into the
 * shown adapter. Each tap recomputes the strength from every account's decrypted password, so the
 * result follows the current passwords.
 */
package unnamed;

import android.view.View;

import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;
import com.dorlalin.prilock.utils.PasswordUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on the Safe (0), Weak (1) or Risk (2) box lists the accounts of that group, by the bands
 * of the counts: 30 and below risk, 70 and below weak, else safe.
 */
public final class GroupClickListener implements View.OnClickListener {
    public final AnalysisFragment fragment;
    public final List apps;
    public final int count;
    public final int group;

    public GroupClickListener(AnalysisFragment fragment, List apps, int count, int group) {
        this.fragment = fragment;
        this.apps = apps;
        this.count = count;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // count only sizes the backing array. The list grows past it if more accounts match.
        ArrayList<Object> groupApps = new ArrayList<>(count);
        for (Object item : apps) {
            int strength = PasswordUtils.INSTANCE.checkPasswordStrength(((AppInfo) item).decryptPassword());
            // Example: a strength of 30 gives band 2 (risk), 31 gives band 1 (weak), and 71 gives
            // band 0 (safe).
            int band = strength <= 30 ? 2 : strength <= 70 ? 1 : 0;
            if (band == group) {
                groupApps.add(item);
            }
        }
        // The adapter's list is replaced outright and fully redrawn, so the recycler must already
        // hold an AppAdapter.
        AppAdapter adapter = (AppAdapter) fragment.appsRecyclerView.getAdapter();
        adapter.apps = groupApps;
        adapter.notifyDataSetChanged();
    }
}
