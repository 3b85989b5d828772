/*
 * A single Function1 serves three LiveData observers of the account detail screen, chosen by type.
 * Each one reads the shared DetailAppViewModel through the activity and writes into the activity's
 * views.
 */
package unnamed;

import com.dorlalin.prilock.activities.app.DetailAppActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The detail screen's LiveData handlers: 0 the category list (spinner adapter, then the
 * account's category selected), 1 the password's visibility, 2 the account after an edit.
 */
public final class DetailAppObserver implements Function1<Object, Unit> {
    public final DetailAppActivity activity;
    public final int type;

    public DetailAppObserver(DetailAppActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(Object value) {
        DetailAppViewModel viewModel = activity.viewModel;
        switch (type) {
            case 0:
                // A new adapter replaces the old one on every emission, so a reloaded category
                // list rebuilds the spinner's items from scratch.
                activity.categoryAdapter = new CategoryAdapter(activity, (ArrayList<CategoryEntry>) value);
                activity.spinnerCategory.setAdapter(activity.categoryAdapter);
                // When the categories arrive before any account is loaded, only the adapter is set
                // and no details are bound.
                if (viewModel.currentApp != null) {
                    activity.bindAppDetails(viewModel.currentApp);
                }
                break;
            case 1:
                // Here value is the visibility flag. The text is rebuilt from currentApp's
                // decrypted password each time the flag changes, so it always matches the current
                // account.
                activity.tvPassword.setText(DetailAppActivity.maskPassword(
                        viewModel.currentApp.decryptPassword(), (Boolean) value));
                break;
            case 2:
                // bindAppDetails shows the password masked again
                viewModel.passwordShown = false;
                activity.bindAppDetails((AppInfo) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
