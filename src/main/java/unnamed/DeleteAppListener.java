/*
 * Handles confirmation of a delete dialog by removing the detail screen's current app entry from
 * its table and copying that entry into a trash table with an expiry time. The entry and the
 * repository come from the activity's view model. The repository's database runs the delete, while
 * a separate helper connection runs the trash insert and a read-back of the newest trash row. On
 * success it shows a confirmation snackbar, returns the constructor's entry as a bundle with
 * result code 113 and finishes the activity. When there is no current entry, no repository or no
 * opened database, it shows a failure snackbar and the activity stays open.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.icu.util.Calendar;
import android.util.Log;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.app.DetailAppActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAppListener implements DialogInterface.OnClickListener {
    /**
     * Activity that owns the view model, the snackbar anchor button and the result sent back to
     * the caller.
     */
    public final DetailAppActivity activity;
    /**
     * Used only for the snackbar text and the returned bundle; the row that is deleted comes from
     * the view model instead.
     */
    public final AppInfo passwordEntry;

    public DeleteAppListener(DetailAppActivity activity, AppInfo passwordEntry) {
        this.activity = activity;
        this.passwordEntry = passwordEntry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DetailAppViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            // The intrinsic throws when the view model was never set, so the throw after it is
            // never reached but ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("detailAppViewModel");
            throw null;
        }
        // This entry supplies the id for the delete and every value copied into the trash row.
        AppInfo deletedEntry = viewModel.currentApp;
        if (deletedEntry != null) {
            AppRepository repository = viewModel.appRepository;
            if (repository != null) {
                // The repository is opened before its data field is read. If data is still null
                // afterwards, the repository is closed at the end of this branch and the failure
                // message is shown.
                repository.open();
                SQLiteDatabase appDB = repository.data;
                if (appDB != null) {
                    appDB.execSQL("DELETE FROM `tbl_app`\n                            WHERE `tbl_app`.`id`='" + deletedEntry.entryId + "'");
                    Context context = repository.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // A second helper built on the repository's context supplies the connection
                    // for the trash insert and the read-back, apart from the repository's own
                    // database.
                    SQLiteOpenHelperImpl sqLiteHelper = new SQLiteOpenHelperImpl(context);
                    SQLiteDatabase writeDB = sqLiteHelper.getWritableDatabase();
                    // The expiry below is now plus 30 × 86,400,000 = 2,592,000,000 ms; the L
                    // suffixes keep the product in long, because it is larger than the int maximum
                    // of about 2.1 billion.
                    Calendar calendar = Calendar.getInstance();
                    // Trashed entries expire after 30 days.
                    long dateExpired = calendar.getTimeInMillis() + 30 * (24L * 60L * 60L * 1000L);
                    if (writeDB != null) {

                        // The trash row copies the entry column by column. app_id keeps the
                        // original id, booleans are stored as 1 or 0, and category_id is null when
                        // the entry has no category.
                        ContentValues values = new ContentValues();
                        values.put("app_id", deletedEntry.entryId);
                        CategoryEntry category = deletedEntry.category;
                        values.put("category_id", category != null ? category.id : null);
                        values.put("name", deletedEntry.name);
                        values.put("username", deletedEntry.username);
                        values.put("password", deletedEntry.password);
                        values.put("key", deletedEntry.key);
                        values.put("length", deletedEntry.length);
                        values.put("is_symbols", deletedEntry.hasSymbols ? 1 : 0);
                        values.put("is_numbers", deletedEntry.hasNumbers ? 1 : 0);
                        values.put("is_uppercase", deletedEntry.hasUppercase ? 1 : 0);
                        values.put("is_lowercase", deletedEntry.hasLowercase ? 1 : 0);
                        values.put("is_autofill", deletedEntry.autofill ? 1 : 0);
                        values.put("icon", deletedEntry.icon);
                        values.put("date_created", Long.valueOf(deletedEntry.dateCreated));
                        values.put("date_modified", Long.valueOf(deletedEntry.dateModified));
                        values.put("date_last_used", Long.valueOf(deletedEntry.dateLastUsed));
                        values.put("date_expired", Long.valueOf(dateExpired));
                        // The row id returned by insert is not checked, so a failed insert still
                        // leads to the success message.
                        writeDB.insert("tbl_app_trash", null, values);
                        // The query takes the trash row with the highest id and joins it to its
                        // category. A row whose category_id is null matches no category, so the
                        // cursor comes back empty.
                        SQLiteDatabase readDB = sqLiteHelper.getWritableDatabase();
                        if (readDB != null) {

                            Log.d("PASSWORD", "SELECT `tbl_app_trash`.*, `tbl_category`.`name` as `category_name`,`tbl_category`.`desc` as `category_desc`, `tbl_category`.`resource_name` as `category_resource_name`,  \n`tbl_category`.`is_pined` as `category_is_pined`, \n`tbl_category`.`is_fixed` as `category_is_fixed`   \nFROM `tbl_app_trash` INNER JOIN `tbl_category` ON `tbl_app_trash`.`category_id` = `tbl_category`.`id`\nWHERE `tbl_app_trash`.`id`=(SELECT MAX(`id`) AS `last_id` FROM `tbl_app_trash`)");
                            Cursor cursor = readDB.rawQuery("SELECT `tbl_app_trash`.*, `tbl_category`.`name` as `category_name`,`tbl_category`.`desc` as `category_desc`, `tbl_category`.`resource_name` as `category_resource_name`,  \n`tbl_category`.`is_pined` as `category_is_pined`, \n`tbl_category`.`is_fixed` as `category_is_fixed`   \nFROM `tbl_app_trash` INNER JOIN `tbl_category` ON `tbl_app_trash`.`category_id` = `tbl_category`.`id`\nWHERE `tbl_app_trash`.`id`=(SELECT MAX(`id`) AS `last_id` FROM `tbl_app_trash`)", null);
                            Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");

                            // On an empty cursor moveToFirst leaves it past the end, so
                            // isAfterLast is true and every read below is skipped.
                            cursor.moveToFirst();
                            if (!cursor.isAfterLast()) {
                                // The trashed row is read back, but its values are not kept.
                                cursor.getInt(cursor.getColumnIndex("id"));
                                cursor.getInt(cursor.getColumnIndex("app_id"));
                                cursor.getInt(cursor.getColumnIndex("category_id"));
                                // Each of these checks throws if the column holds null, for
                                // example a category with no description.
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("category_name")), "getString(...)");
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("category_desc")), "getString(...)");
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("category_resource_name")), "getString(...)");
                                cursor.getInt(cursor.getColumnIndex("category_is_pined"));
                                cursor.getInt(cursor.getColumnIndex("category_is_fixed"));
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("name")), "getString(...)");
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("username")), "getString(...)");
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("password")), "getString(...)");
                                Intrinsics.checkNotNullExpressionValue(cursor.getString(cursor.getColumnIndex("key")), "getString(...)");
                                cursor.getInt(cursor.getColumnIndex("length"));
                                cursor.getInt(cursor.getColumnIndex("is_symbols"));
                                cursor.getInt(cursor.getColumnIndex("is_numbers"));
                                cursor.getInt(cursor.getColumnIndex("is_uppercase"));
                                cursor.getInt(cursor.getColumnIndex("is_lowercase"));
                                cursor.getInt(cursor.getColumnIndex("is_autofill"));
                                cursor.getString(cursor.getColumnIndex("icon"));
                                cursor.getLong(cursor.getColumnIndex("date_created"));
                                cursor.getLong(cursor.getColumnIndex("date_modified"));
                                cursor.getLong(cursor.getColumnIndex("date_last_used"));
                                cursor.getLong(cursor.getColumnIndex("date_expired"));
                            }
                            cursor.close();
                        }
                        if (readDB != null) {
                            readDB.close();
                        }
                    } else {
                        if (writeDB != null) {
                            writeDB.close();
                        }
                    }
                    // The repository is closed only after the trash work, on the success path.
                    repository.close();

                    // The snackbar is anchored to the copy-password button, so this throws if that
                    // view was never bound.
                    Button button = this.activity.btnCopyPassword;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnCopyPassword");
                        throw null;
                    }
                    String message = this.activity.getString(R.string.msg_delete_app_success);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // The localized message is formatted with the entry name as its only argument.
                    Snackbar messageBar = Snackbar.make(button, String.format(message, Arrays.copyOf(new Object[]{this.passwordEntry.name}, 1)), Snackbar.LENGTH_SHORT);
                    // Both outcomes share this background colour; only the message text differs.
                    messageBar.getView().setBackgroundColor(this.activity.getColor(R.color.risk_password));
                    messageBar.show();
                    Intent data = new Intent();
                    // The caller receives the entry's bundle under ARG_APP_UPDATE together with
                    // result code 113 before the screen closes.
                    data.putExtra("ARG_APP_UPDATE", this.passwordEntry.toBundle());
                    this.activity.setResult(113, data);
                    this.activity.finish();
                    return;
                }
                // This branch is reached when opening the repository left no database; control
                // then falls through to the failure message.
                repository.close();
            }
        }
        // The failure message is shown when there is no current entry, no repository or no open
        // database.
        Button button = this.activity.btnCopyPassword;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCopyPassword");
            throw null;
        }
        String message = this.activity.getString(R.string.msg_delete_delete_not_success);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Snackbar messageBar = Snackbar.make(button, String.format(message, Arrays.copyOf(new Object[]{this.passwordEntry.name}, 1)), Snackbar.LENGTH_SHORT);
        messageBar.getView().setBackgroundColor(this.activity.getColor(R.color.risk_password));
        messageBar.show();
    }
}
