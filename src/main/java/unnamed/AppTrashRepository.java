/*
 * Adds one permanent delete to the shared open/close handle; each call opens the database and
 * closes it again itself.
 */
package unnamed;

import android.content.Context;

/**
 * The trash table, tbl_app_trash, over the app's database handle. The list screen reads it through
 * open() and `data`; delete removes a row for good.
 */
public final class AppTrashRepository extends BaseDatabase {

    public AppTrashRepository(Context context) {
        super(context);
    }

    /** Returns true when the row was in the trash and is gone now. */
    public final boolean delete(AppTrashItem item) {
        open();
        // Matches on the trash row's id, not on appId; an affected-row count of 0 means no row was
        // there, and the result is false.
        boolean deleted = data != null
                && data.delete("tbl_app_trash", "`id`=?", new String[]{String.valueOf(item.id)}) > 0;
        close();
        return deleted;
    }
}
