/*
 * Writes each switch change straight to tbl_app, opening and closing the repository around a
 * single UPDATE.
 */
package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import com.dorlalin.prilock.activities.app.DetailAppActivity;

/**
 * Autofill switch of the detail screen (type 1): stores is_autofill for the account, and the
 * screen's result (216, "ARG_APP") tells the list to refresh.
 */
public final class AutofillSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final DetailAppActivity activity;

    public AutofillSwitchListener(int type, DetailAppActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DetailAppViewModel viewModel = activity.viewModel;
        AppInfo app = viewModel.currentApp;
        // Until the account is loaded there is nothing to update, so the change is dropped.
        if (app == null) {
            return;
        }
        // The in-memory account is updated as well, so the bundle sent back matches the stored
        // row.
        app.autofill = isChecked;
        AppRepository repository = viewModel.appRepository;
        repository.open();
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        repository.data.execSQL("UPDATE `tbl_app` SET `is_autofill`=? WHERE `id`=?", new Object[]{isChecked ? 1 : 0, app.entryId});
        repository.close();
        // Each change overwrites the result, so the list receives the state from the last toggle
        // before the screen closes.
        activity.setResult(216, new Intent().putExtra("ARG_APP", app.toBundle()));
    }
}
