/*
 * Carries one trashed account from the database to the trash list and on to the detail screen.
 * Every field except isSelected is fixed at construction. isSelected is the one mutable flag, and
 * the adapter flips it in selection mode. loadIcon rebuilds an AppInfo from the same values, so a
 * trash row draws its icon just as a live account does. toBundle flattens the row into an Intent
 * extra.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * One row of tbl_app_trash: the deleted account as it was (appId is its id in tbl_app, the
 * password stays encrypted under key), when it expires, and whether it is ticked in select mode.
 */
public final class AppTrashItem {
    public final int id;
    public final int appId;
    public final CategoryEntry category;
    public final String name;
    public final String username;
    public final String password;
    public final String key;
    public final int length;
    public final boolean isSymbols;
    public final boolean isNumbers;
    public final boolean isUppercase;
    public final boolean isLowercase;
    public final boolean isAutofill;
    public final String icon;
    public final long dateCreated;
    public final long dateModified;
    public final long dateLastUsed;
    public final long dateExpired;
    /**
     * UI state only: it is left out of toBundle, so the detail screen never receives it, and every
     * new item starts with it false.
     */
    public boolean isSelected;

    public AppTrashItem(int id, int appId, CategoryEntry category, String name, String username,
                        String password, String key, int length, boolean isSymbols, boolean isNumbers,
                        boolean isUppercase, boolean isLowercase, boolean isAutofill, String icon,
                        long dateCreated, long dateModified, long dateLastUsed, long dateExpired) {
        this.id = id;
        this.appId = appId;
        this.category = category;
        this.name = name;
        this.username = username;
        this.password = password;
        this.key = key;
        this.length = length;
        this.isSymbols = isSymbols;
        this.isNumbers = isNumbers;
        this.isUppercase = isUppercase;
        this.isLowercase = isLowercase;
        this.isAutofill = isAutofill;
        this.icon = icon;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.dateLastUsed = dateLastUsed;
        this.dateExpired = dateExpired;
    }

    /** The account's own icon, drawn as the account list draws it. */
    public void loadIcon(Context context, ImageView imageView) {
        // A throwaway AppInfo is built for each call. appId is passed to it, not the trash row's
        // own id, and dateExpired is left out.
        new AppInfo(appId, category, name, username, password, key, length, isSymbols, isNumbers,
                isUppercase, isLowercase, isAutofill, icon, dateCreated, dateModified, dateLastUsed)
                .loadIcon(context, imageView);
    }

    /** The keys DetailAppTrashActivity reads from "ARG_APP_TRASH_DETAIL". */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These key strings must match exactly what DetailAppTrashActivity reads; a key renamed
        // here must be renamed there too.
        bundle.putInt("id", id);
        bundle.putInt("app_id", appId);
        // category is nested as its own Bundle and read back with CategoryEntry(Bundle), so it
        // must be non-null when this runs.
        bundle.putBundle("category", category.toBundle());
        bundle.putString("name", name);
        bundle.putString("username", username);
        bundle.putString("password", password);
        bundle.putString("key", key);
        bundle.putInt("length", length);
        bundle.putBoolean("is_symbols", isSymbols);
        bundle.putBoolean("is_numbers", isNumbers);
        bundle.putBoolean("is_uppercase", isUppercase);
        bundle.putBoolean("is_lowercase", isLowercase);
        bundle.putBoolean("is_autofill", isAutofill);
        bundle.putString("icon", icon);
        bundle.putLong("date_created", dateCreated);
        bundle.putLong("date_modified", dateModified);
        bundle.putLong("date_last_used", dateLastUsed);
        bundle.putLong("date_expired", dateExpired);
        return bundle;
    }
}
