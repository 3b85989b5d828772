/*
 * Tap handler for the Analysis list that opens DetailAppActivity through the fragment's
 * detailLauncher, so the result returns to that launcher's callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dorlalin.prilock.activities.app.DetailAppActivity;
import com.dorlalin.prilock.fragments.analysis.AnalysisFragment;

import java.util.function.Consumer;

/** A tap on an account of the Analysis list (the one kind, 0) opens its detail screen. */
public final class AppTapListener implements Consumer<AppInfo> {
    public final Context context;
    public final AnalysisFragment fragment;

    public AppTapListener(int kind, Context context, AnalysisFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void accept(AppInfo app) {
        // The account goes as a bundle under "ARG_APP_UPDATE", the same key the delete result is
        // read back from.
        fragment.detailLauncher.launch(new Intent(context, DetailAppActivity.class).putExtra("ARG_APP_UPDATE", app.toBundle()));
    }
}
