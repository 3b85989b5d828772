/*
 * Base class of the table classes; each of their calls opens the database, works through data,
 * then closes it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's database handle: open() puts the writable database in `data`, close() releases it
 * and sets `data` back to null.
 */
public class BaseDatabase {
    public final SQLiteOpenHelperImpl helper;
    /**
     * Null outside an open/close pair, so callers must call open() before they touch it.
     */
    public SQLiteDatabase data;

    public BaseDatabase(Context context) {
        this.helper = new SQLiteOpenHelperImpl(context);
    }

    public final void open() {
        this.data = this.helper.getWritableDatabase();
    }

    public final void close() {
        this.helper.close();
        // Clearing the field keeps the closed handle from being reached through it later.
        this.data = null;
    }
}
