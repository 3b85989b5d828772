package unnamed;

import com.dorlalin.prilock.activities.home.HomeActivity;

public final class HomeEventHandler implements ModelCallback {
    @Override // unnamed.ModelCallback
    public final void onModel(AppLogViewModel appLogViewModel) {
        int i = HomeActivity.INITIAL_VALUE;
    }
}
