/*
 * Holds one stored login entry (category, password-generation settings, encrypted password, icon
 * source, timestamps) and moves it between a database Cursor row, a Bundle and an ImageView. The
 * Bundle constructor reads the same keys that toBundle writes, so an entry can be passed as a
 * Bundle and rebuilt. decryptPassword recovers the plain password through ProtectUtil. loadIcon
 * picks one image source and shows it circle-cropped through Glide.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorlalin.prilock.R
import com.dorlalin.prilock.utils.IconUtil
import com.dorlalin.prilock.utils.ProtectUtil

class AppInfo(
    @JvmField val entryId: Int,
    @JvmField var category: CategoryEntry?,
    @JvmField var name: String,
    @JvmField var username: String,
    @JvmField var password: String,
    @JvmField var key: String,
    @JvmField var length: Int,
    @JvmField var hasSymbols: Boolean,
    @JvmField var hasNumbers: Boolean,
    @JvmField var hasUppercase: Boolean,
    @JvmField var hasLowercase: Boolean,
    @JvmField var autofill: Boolean,
    @JvmField var icon: String?,
    @JvmField val dateCreated: Long,
    @JvmField var dateModified: Long,
    @JvmField val dateLastUsed: Long,
) {
    /**
     * Expects a joined row carrying both the entry columns and the category_* columns. A flag is
     * true only when its integer column is exactly 1, so 0, 2 and -1 all read as false.
     */
    constructor(cursor: Cursor) : this(
        entryId = cursor.getInt(cursor.getColumnIndex("id")),
        category = CategoryEntry(
            categoryId = cursor.getInt(cursor.getColumnIndex("category_id")),
            categoryName = cursor.getString(cursor.getColumnIndex("category_name")),
            categoryDesc = cursor.getString(cursor.getColumnIndex("category_desc")),
            categoryIconResourceName = cursor.getString(cursor.getColumnIndex("category_resource_name")),
            categoryIsPined = cursor.getInt(cursor.getColumnIndex("category_is_pined")) == 1,
            categoryIsFixed = cursor.getInt(cursor.getColumnIndex("category_is_fixed")) == 1,
        ),
        name = cursor.getString(cursor.getColumnIndex("name")),
        username = cursor.getString(cursor.getColumnIndex("username")),
        password = cursor.getString(cursor.getColumnIndex("password")),
        key = cursor.getString(cursor.getColumnIndex("key")),
        length = cursor.getInt(cursor.getColumnIndex("length")),
        hasSymbols = cursor.getInt(cursor.getColumnIndex("is_symbols")) == 1,
        hasNumbers = cursor.getInt(cursor.getColumnIndex("is_numbers")) == 1,
        hasUppercase = cursor.getInt(cursor.getColumnIndex("is_uppercase")) == 1,
        hasLowercase = cursor.getInt(cursor.getColumnIndex("is_lowercase")) == 1,
        autofill = cursor.getInt(cursor.getColumnIndex("is_autofill")) == 1,
        icon = cursor.getString(cursor.getColumnIndex("icon")),
        dateCreated = cursor.getLong(cursor.getColumnIndex("date_created")),
        dateModified = cursor.getLong(cursor.getColumnIndex("date_modified")),
        dateLastUsed = cursor.getLong(cursor.getColumnIndex("date_last_used")),
    )

    /**
     * Bundle.getString with a default returns that default for a missing or null value. So an icon
     * saved as null comes back as an empty string, and loadIcon then takes the lookup path instead
     * of drawing the text bitmap at once. The category bundle is required; without it the !!
     * throws.
     */
    constructor(bundle: Bundle) : this(
        entryId = bundle.getInt("id"),
        category = CategoryEntry(bundle.getBundle("category")!!),
        name = bundle.getString("name", ""),
        username = bundle.getString("username", ""),
        password = bundle.getString("password", ""),
        key = bundle.getString("key", ""),
        length = bundle.getInt("length"),
        hasSymbols = bundle.getBoolean("is_symbols"),
        hasNumbers = bundle.getBoolean("is_numbers"),
        hasUppercase = bundle.getBoolean("is_uppercase"),
        hasLowercase = bundle.getBoolean("is_lowercase"),
        autofill = bundle.getBoolean("is_autofill"),
        icon = bundle.getString("icon", ""),
        dateCreated = bundle.getLong("date_created"),
        dateModified = bundle.getLong("date_modified"),
        dateLastUsed = bundle.getLong("date_last_used"),
    )

    /**
     * Decrypts on each call using the key built by getKey from the key field; the plain result is
     * not stored in the entry.
     */
    fun decryptPassword(): String =
        ProtectUtil.INSTANCE.decrypt(password, ProtectUtil.INSTANCE.getKey(key))

    @SuppressLint("CheckResult")
    fun loadIcon(context: Context, imageView: ImageView) {

        val options = RequestOptions.circleCropTransform()

        // Category 12 is checked before icon, so such entries load icon as given, with the
        // shape_wifi placeholder, even when it is null or empty. category must be non-null here or
        // the !! throws.
        if (category!!.id == 12) {
            Glide.with(imageView).load(icon)
                .placeholder(R.drawable.shape_wifi)
                .apply(options)
                .into(imageView)
            return
        }
        // A null icon skips every lookup and shows a 125 by 125 bitmap drawn from the name, with a
        // background colour chosen from entryId.
        if (icon == null) {
            Glide.with(imageView).load(IconUtil.createBitmapFromText(
                name,
                125,
                125,
                bgColor = IconUtil.getBgColor(entryId, context),
                typeFace = Typeface.create(IconUtil.getTypefaceIcon(context), Typeface.BOLD),
            )

            ).apply(options).into(imageView)
            return
        }
        // Only an empty string gets past here to the lookups below.
        if (icon!!.isNotEmpty()) {

            Glide.with(imageView).load(icon)
                .placeholder(R.drawable.icon_app)
                .apply(options)
                .into(imageView)
            return
        }

        // Lookup order is getIcon by name, then the listIcon cache by entryId, then a background
        // thread, whose URL replaces the text bitmap drawn meanwhile.
        var iconUrl = IconUtil.getIcon(name)

        if (iconUrl.isNotEmpty()) {
            Glide.with(imageView).load(iconUrl).apply(options).into(imageView)
        } else {
            // A cache hit, even with a null value, stops the background lookup from starting; a
            // null value leaves iconUrl empty, so the text bitmap is shown.
            if (IconUtil.listIcon.containsKey(entryId)) {
                val icon = IconUtil.listIcon[entryId]
                if (icon != null) iconUrl = icon
            } else {
                // Posts back to the view so the Glide load runs on the view's thread. Example:
                // getIcon returns an empty string and entryId is not cached, so the text bitmap
                // appears now and is replaced only if this thread finds a non-empty URL.
                Thread {
                    val icon = IconUtil.getIconFromGoogle(name)
                    if (icon.isNotEmpty())
                        imageView.post { Glide.with(imageView).load(icon).apply(options).into(imageView) }
                }.start()
            }

            if (iconUrl.isNotEmpty()) {
                Glide.with(imageView).load(iconUrl).apply(options).into(imageView)
            } else {
                Glide.with(imageView).load(IconUtil.createBitmapFromText(
                    name,
                    125,
                    125,
                    bgColor = IconUtil.getBgColor(entryId, context),
                    typeFace = Typeface.create(IconUtil.getTypefaceIcon(context), Typeface.BOLD),
                )

                ).apply(options).into(imageView)
            }
        }
    }

    /**
     * A null category is stored as a null bundle, which the Bundle constructor cannot read back.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("id", entryId)
            putBundle("category", category?.toBundle())
            putString("name", name)
            putString("username", username)
            putString("password", password)
            putString("key", key)
            putInt("length", length)
            putBoolean("is_symbols", hasSymbols)
            putBoolean("is_numbers", hasNumbers)
            putBoolean("is_uppercase", hasUppercase)
            putBoolean("is_lowercase", hasLowercase)
            putBoolean("is_autofill", autofill)
            putString("icon", icon)
            putLong("date_created", dateCreated)
            putLong("date_modified", dateModified)
            putLong("date_last_used", dateLastUsed)
        }
    }
}
