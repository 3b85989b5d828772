/*
 * Creates the SQLite schema on first open and seeds the fixed categories. tbl_app and
 * tbl_app_trash share one column list, so a trash row holds a full copy of the account plus app_id
 * and date_expired. Changing APP_COLUMNS changes both tables. The helper is built with version 1
 * and onUpgrade does nothing, so a database that already exists keeps the schema it was created
 * with.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the accounts (tbl_app), their categories (tbl_category, seeded on creation)
 * and the deleted accounts (tbl_app_trash, kept until date_expired). Flags are stored as 0/1 and
 * dates as milliseconds.
 */
public final class SQLiteOpenHelperImpl extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "password_manager.db";

    /**
     * This shared fragment is spliced into both CREATE TABLE statements, so it must remain a valid
     * comma-separated column list.
     */
    private static final String APP_COLUMNS = "`category_id` INTEGER, `name` TEXT, `username` TEXT, "
            + "`password` TEXT, `key` TEXT, `length` INTEGER, `is_symbols` INTEGER, `is_numbers` INTEGER, "
            + "`is_uppercase` INTEGER, `is_lowercase` INTEGER, `is_autofill` INTEGER, `icon` TEXT, "
            + "`date_created` INTEGER, `date_modified` INTEGER, `date_last_used` INTEGER";

    /**
     * id, name, description, resource name (drawable and colour), pinned on the Home tab. Id 11
     * is left out of autofill (AppRepository.getAutofillApps) and id 12 draws the wifi icon
     * (AppInfo.loadIcon).
     */
    private static final Object[][] CATEGORIES = {
            {1, "Social", "Social networks and messaging", "cat_social", 1},
            {2, "Email", "Email accounts", "cat_email", 1},
            {3, "Banking", "Banks and payments", "cat_banking", 1},
            {4, "Shopping", "Online shops", "cat_shopping", 0},
            {5, "Entertainment", "Video, music and streaming", "cat_entertainment", 0},
            {6, "Games", "Game accounts", "cat_games", 0},
            {7, "Work", "Work and business tools", "cat_work", 0},
            {8, "Education", "Schools and courses", "cat_education", 0},
            {9, "Travel", "Travel and transport", "cat_travel", 0},
            {10, "Other", "Other accounts", "cat_other", 0},
            {11, "Card", "Payment cards", "cat_card", 0},
            {12, "Wifi", "Wi-Fi networks", "cat_wifi", 1},
    };

    public SQLiteOpenHelperImpl(Context context) {
        // A null factory makes the helper use the default cursors. Version 1 is the schema that
        // onCreate builds.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Category ids are not autoincremented. They come from CATEGORIES, so other code can refer
        // to a category by number, such as 11 or 12.
        db.execSQL("CREATE TABLE `tbl_category` (`id` INTEGER PRIMARY KEY, `name` TEXT, `desc` TEXT, "
                + "`resource_name` TEXT, `is_pined` INTEGER, `is_fixed` INTEGER)");
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so the app_id kept in a
        // trash row cannot later match a different account.
        db.execSQL("CREATE TABLE `tbl_app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " + APP_COLUMNS + ")");
        db.execSQL("CREATE TABLE `tbl_app_trash` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `app_id` INTEGER, "
                + APP_COLUMNS + ", `date_expired` INTEGER)");
        for (Object[] category : CATEGORIES) {
            // The five values of each row bind to the placeholders in order, and every seeded row
            // gets is_fixed 1. For example, the Wifi row inserts id 12, pinned and fixed.
            db.execSQL("INSERT INTO `tbl_category` (`id`, `name`, `desc`, `resource_name`, `is_pined`, `is_fixed`) "
                    + "VALUES (?, ?, ?, ?, ?, 1)", category);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
