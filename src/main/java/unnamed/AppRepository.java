/*
 * Stores and queries saved app entries in tbl_app, joining each one with its tbl_category row to
 * build AppInfo objects, and assembles the category list with per-category counts. Most methods
 * call the inherited open() to get the data field, run a raw query or an insert, then close the
 * connection before returning. When data is null they return an empty list, zero or null.
 * loadCategories works through its own helpers instead: an All item with id -1 comes first, then
 * the pinned categories in query order, then a recently deleted item with id -2.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.util.Log;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AppRepository extends BaseDatabase {

    /**
     * Used by loadCategories for strings, drawables and colors and to build its own database
     * helpers.
     */
    public Context context;

    public AppRepository(Context context) {
        super(context);
        this.context = context;
    }

    // Bit 0 of defaultsMask resets keySearch to "", bit 1 resets categoryId to -1
    public static ArrayList<AppInfo> queryApps(AppRepository appRepository, String keySearch, int categoryId, int defaultsMask) {
        // Example: queryApps(repo, "x", 3, 1) ignores "x" and filters only by category 3, while a
        // mask of 3 returns every app.
        String filter = "";
        if ((defaultsMask & 1) != 0) {
            keySearch = "";
        }
        if ((defaultsMask & 2) != 0) {
            categoryId = -1;
        }
        appRepository.open();
        ArrayList arrayList = new ArrayList();
        ArrayList<String> args = new ArrayList<>();
        // The int category id is concatenated into the SQL as a quoted literal. Any value below 0
        // skips the category filter.
        if (categoryId > -1) {
            filter = StringsKt.trimIndent("\n                AND `tbl_app`.`category_id`='" + categoryId + "'\n            ");
        }
        // The six ? placeholders are filled in order by the loop below, so the LIKE clauses and
        // the added args must both stay at six.
        if (keySearch.length() > 0) {
            filter = StringsKt.trimIndent(filter
                    + "\n                AND (`tbl_app`.`name` LIKE ? \n                    OR `tbl_app`.`name` LIKE ? \n                    OR `tbl_app`.`name` LIKE ? \n                    OR `tbl_app`.`username` LIKE ? \n                    OR `tbl_app`.`username` LIKE ? \n                    OR `tbl_app`.`username` LIKE ?) \n            ");
            // starts with, contains, ends with: once for name, once for username
            for (int column = 0; column < 2; column++) {
                // For keySearch "ab" the args become ab%, %ab%, %ab, ab%, %ab%, %ab.
                args.add(keySearch + "%");
                args.add("%" + keySearch + "%");
                args.add("%" + keySearch);
            }
        }

        SQLiteDatabase db = appRepository.data;
        if (db != null) {
            // WHERE 1 lets every optional filter begin with AND. The INNER JOIN drops apps whose
            // category_id has no matching category, including a null category_id. Rows are ordered
            // by category, then by most recent use, modification and creation.
            Cursor cursor = db.rawQuery(StringsKt.trimIndent("\n                    SELECT `tbl_app`.*, \n                    `tbl_category`.`name` as `category_name`,\n                    `tbl_category`.`desc` as `category_desc`, \n                    `tbl_category`.`resource_name` as `category_resource_name`,  \n                    `tbl_category`.`is_pined` as `category_is_pined`, \n                    `tbl_category`.`is_fixed` as `category_is_fixed`\n                    FROM `tbl_app` INNER JOIN `tbl_category` ON `tbl_app`.`category_id` = `tbl_category`.`id`\n                    WHERE 1 "
                    + filter
                    + "\n                    ORDER BY `tbl_app`.`category_id` ASC, `tbl_app`.`date_last_used` DESC, `tbl_app`.`date_modified` DESC, `tbl_app`.`date_created` DESC\n            "),
                    args.toArray(new String[0]));

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // adds nothing and an empty list is returned.
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                AppInfo data = new AppInfo(cursor);
                arrayList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        // This runs even when data was null, and an empty list is then returned.
        appRepository.close();
        return arrayList;
    }

    /**
     * The account gets back its own id (app_id) rather than a generated one. A null category
     * stores a null category_id. Booleans are stored as 1/0 because getAutofillApps matches
     * is_autofill='1'.
     */
    public final void insertApp(AppTrashItem appTrash) {
        open();
        SQLiteDatabase db = this.data;
        if (db != null) {
            ContentValues cVal = new ContentValues();
            cVal.put("id", appTrash.appId);

            CategoryEntry categoryEntry = appTrash.category;
            Integer categoryId = categoryEntry != null ? categoryEntry.id : null;
            cVal.put("category_id", categoryId);
            cVal.put("name", appTrash.name);
            cVal.put("username", appTrash.username);
            cVal.put("password", appTrash.password);
            cVal.put("key", appTrash.key);
            cVal.put("length", appTrash.length);
            cVal.put("is_symbols", appTrash.isSymbols ? 1 : 0);
            cVal.put("is_numbers", appTrash.isNumbers ? 1 : 0);
            cVal.put("is_uppercase", appTrash.isUppercase ? 1 : 0);
            cVal.put("is_lowercase", appTrash.isLowercase ? 1 : 0);
            cVal.put("is_autofill", appTrash.isAutofill ? 1 : 0);
            cVal.put("icon", appTrash.icon);
            cVal.put("date_created", appTrash.dateCreated);
            cVal.put("date_modified", appTrash.dateModified);
            cVal.put("date_last_used", appTrash.dateLastUsed);
            // The row id returned by insert is discarded. getLastInsertedApp opens the connection
            // again, closes it when it finishes, and its result is not used here.
            db.insert("tbl_app", null, cVal);
            getLastInsertedApp();
        } else {
            // When data is null nothing is inserted, and the connection is closed on this branch.
            close();
        }
    }

    /**
     * Counts the apps in categoryID, or all apps when categoryID is 0 or less; loadCategories
     * passes -1 for its All item. Returns 0 when data is null.
     */
    public final int countApps(int categoryID) {
        String condition;
        open();
        int count = 0;
        if (categoryID > 0) {
            condition = "AND `tbl_app`.`category_id`='" + categoryID + "'";
        } else {
            condition = "";
        }
        SQLiteDatabase db = this.data;
        if(db != null) {
            String query = StringsKt.trimIndent("\n                    SELECT count(*) as `total` \n                    FROM `tbl_app` \n                    WHERE 1 " + condition + "\n            ");
            Log.d("PASSWORD", query);
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            // count(*) yields a single row, and the break stops the loop after reading its total.
            while (!cursor.isAfterLast()) {
                count = cursor.getInt(cursor.getColumnIndex("total"));
                break;
            }
            cursor.close();
        }
        close();
        return count;
    }



    /**
     * Picks the row with the largest id. Returns null when the table is empty (MAX is null, so no
     * row matches), when that app's category is missing from tbl_category, or when data is null.
     */
    public final AppInfo getLastInsertedApp() {
        open();
        AppInfo data = null;
        SQLiteDatabase db = this.data;
        if (db != null) {
            String query = "SELECT `tbl_app`.*, `tbl_category`.`name` as `category_name`,\n" +
                    "`tbl_category`.`desc` as `category_desc`, \n" +
                    "`tbl_category`.`resource_name` as `category_resource_name`,  \n" +
                    "`tbl_category`.`is_pined` as `category_is_pined`, \n" +
                    "`tbl_category`.`is_fixed` as `category_is_fixed`  \n" +
                    "FROM `tbl_app` INNER JOIN `tbl_category` ON `tbl_app`.`category_id` = `tbl_category`.`id`\n" +
                    "WHERE `tbl_app`.`id`=(SELECT MAX(`id`) AS `last_id` FROM `tbl_app`)";
            Log.d("PASSWORD", query);
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data = new AppInfo(cursor);
                break;
            }
            cursor.close();
        }
        close();
        return data;
    }

    /**
     * Uses the same join and ordering as queryApps, keeping only autofill apps and leaving out
     * category 11.
     */
    public final ArrayList<AppInfo> getAutofillApps() {
        open();
        ArrayList arrayList = new ArrayList();

        SQLiteDatabase db = this.data;
        if (db != null) {
            Cursor cursor = db.rawQuery(
                    StringsKt.trimIndent("\n                    SELECT `tbl_app`.*, \n                    `tbl_category`.`name` as `category_name`,\n                    `tbl_category`.`desc` as `category_desc`, \n                    `tbl_category`.`resource_name` as `category_resource_name`,  \n                    `tbl_category`.`is_pined` as `category_is_pined`, \n                    `tbl_category`.`is_fixed` as `category_is_fixed`\n                    FROM `tbl_app` INNER JOIN `tbl_category` ON `tbl_app`.`category_id` = `tbl_category`.`id`\n                    WHERE 1 AND `tbl_app`.`category_id`<>'11' AND `tbl_app`.`is_autofill`='1' \n                    ORDER BY `tbl_app`.`category_id` ASC, `tbl_app`.`date_last_used` DESC, `tbl_app`.`date_modified` DESC, `tbl_app`.`date_created` DESC\n            "),
                    null
            );

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                AppInfo data = new AppInfo(cursor);
                arrayList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        close();
        return arrayList;
    }

    /**
     * Each count is a separate query. The repository instance opens and closes its own connection
     * in each countApps call, and the two helpers each open their own connection.
     */
    public final List<CategoryItem> loadCategories() {
        Context ctx = this.context;
        SQLiteOpenHelperImpl helper = new SQLiteOpenHelperImpl(ctx);

        AppRepository repository = new AppRepository(ctx);
        SQLiteOpenHelperImpl trashHelper = new SQLiteOpenHelperImpl(ctx);
        // Pinned categories are read and this connection is closed before any counting begins.
        SQLiteDatabase db = helper.getWritableDatabase();
        ArrayList categories = new ArrayList();
        if (db != null) {
            Cursor cursor = db.rawQuery("SELECT * FROM `tbl_category` WHERE `is_pined`='1'", null);
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                CategoryEntry data = new CategoryEntry(cursor);
                categories.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        String allLabel = ctx.getString(R.string.cat_all);
        // countApps(-1) takes the no-filter branch, so the All item counts every app.
        CategoryItem allItem = new CategoryItem(allLabel, -1, R.drawable.cat_all, R.color.cat_all, repository.countApps(-1));

        String trashLabel = ctx.getString(R.string.cat_recently_deleted);
        int count = 0;

        SQLiteDatabase trashDb = trashHelper.getWritableDatabase();

        long now = Calendar.getInstance().getTimeInMillis();

        // Counts only trash rows not yet expired (date_expired is set to deletion + 30 days).
        String trashCondition
                = " AND `tbl_app_trash`.`date_expired`>'" + now + "'";
        // Uses the same single-row count pattern as countApps, run against tbl_app_trash. The
        // count stays 0 if trashDb is null.
        if (trashDb != null) {
            String query = StringsKt.trimIndent("\n                    SELECT count(*) as `total` \n                    FROM `tbl_app_trash` \n                    WHERE 1 " + trashCondition + "\n            ");
            Log.d("Sql", query);
            Cursor cursor = trashDb.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                count = cursor.getInt(cursor.getColumnIndex("total"));
                break;
            }
            cursor.close();
        }
        if (trashDb != null) {
            trashDb.close();
        }

        // The ids -1 and -2 mark the All and trash entries among the category items.
        CategoryItem trashItem = new CategoryItem(trashLabel, -2, R.drawable.cat_trash, R.color.cat_recently_deleted, count);
        ArrayList items = new ArrayList();
        items.add(allItem);
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            CategoryEntry category = (CategoryEntry) it.next();
            String categoryName = category.name;
            Utils utils = Utils.INSTANCE;
            // The drawable and color of each pinned category are resolved from its resourceName
            // through Utils.
            items.add(new CategoryItem(
                    categoryName,
                    category.id,
                    utils.getDrawableResource(ctx, category.resourceName),
                    utils.getColorResource(ctx, category.resourceName),
                    repository.countApps(category.id)
            ));
        }
        items.add(trashItem);
        // Copies the items into a new list, keeping the order All, pinned categories, trash.
        return CollectionsKt.toList(items);
    }

    /**
     * Leaves context null and ignores the int, so methods that need context, such as
     * loadCategories, need the other constructor.
     */
    public AppRepository(Context context, int ignored) {
        super(context);
    }
}
