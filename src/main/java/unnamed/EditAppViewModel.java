/*
 * Holds the edit screen's working copy of an account. The category list and the database helper
 * are built once from the context at construction, and saveApp writes the form's values onto the
 * held AppInfo in place.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The edit screen's account, its categories and the database the update runs on. */
public final class EditAppViewModel {
    public AppInfo appInfo;
    public final ArrayList<CategoryEntry> categories;
    public final BaseDatabase database;
    public AdSetting adSetting;

    public EditAppViewModel(Context context) {
        // Loaded eagerly, so spinner positions match this list's indices for the whole life of the
        // view model.
        this.categories = new CategoryDataSource(context).getCategories();
        this.database = new BaseDatabase(context);
    }

    /** Copies the form into appInfo; its category is the one picked on the spinner. */
    public final void saveApp(String name, String username, String password, String key, String icon, int length,
                              boolean hasNumbers, boolean hasSymbols, boolean hasUppercase, boolean hasLowercase,
                              long dateModified) {
        AppInfo app = this.appInfo;
        // With no account to edit, the form values are dropped.
        if (app == null) {
            return;
        }
        // Every field except category is overwritten on the same AppInfo object, so anything
        // holding that object sees the new values.
        app.name = name;
        app.username = username;
        app.password = password;
        app.key = key;
        app.icon = icon;
        app.length = length;
        app.hasNumbers = hasNumbers;
        app.hasSymbols = hasSymbols;
        app.hasUppercase = hasUppercase;
        app.hasLowercase = hasLowercase;
        app.dateModified = dateModified;
    }
}
