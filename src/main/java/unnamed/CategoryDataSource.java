/*
 * Opens the database, reads every tbl_category row into a CategoryEntry, then closes it again.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/** Reads the categories for the category spinners. */
public final class CategoryDataSource extends BaseDatabase {

    public CategoryDataSource(Context context) {
        super(context);
    }

    public final ArrayList<CategoryEntry> getCategories() {
        ArrayList<CategoryEntry> categories = new ArrayList<>();
        open();
        // Ordered by id so spinner positions stay the same between loads; an empty table gives an
        // empty list.
        Cursor cursor = data.rawQuery("SELECT * FROM `tbl_category` ORDER BY `id` ASC", null);
        while (cursor.moveToNext()) {
            categories.add(new CategoryEntry(cursor));
        }
        cursor.close();
        close();
        return categories;
    }
}
