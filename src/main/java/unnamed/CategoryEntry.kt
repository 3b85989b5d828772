/*
 * Built from a cursor row or from a Bundle, and turned back into a Bundle. The id, name and
 * resource name are public fields for Java callers. The other values are kept only so that
 * toBundle can carry them. A round trip through toBundle and the Bundle constructor gives back
 * equal values, and a missing string is read back as empty.
 */
package unnamed

import android.database.Cursor
import android.os.Bundle

/**
 * One row of tbl_category. resourceName names both the drawable and the colour of the category
 * (Utils.getDrawableResource / getColorResource).
 */
class CategoryEntry(
    categoryId: Int,
    categoryName: String,
    categoryDesc: String,
    categoryIconResourceName: String,
    categoryIsPined: Boolean,
    categoryIsFixed: Boolean,
) {
    @JvmField val id = categoryId
    @JvmField val name = categoryName
    @JvmField val resourceName = categoryIconResourceName
    /**
     * Private and not read by any logic here; it is kept so that a bundled category loses nothing.
     */
    private val desc = categoryDesc
    private val isPined = categoryIsPined
    private val isFixed = categoryIsFixed

    /** Reads a row of `SELECT * FROM tbl_category`. */
    constructor(cursor: Cursor) : this(
        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        cursor.getString(cursor.getColumnIndexOrThrow("name")),
        cursor.getString(cursor.getColumnIndexOrThrow("desc")),
        cursor.getString(cursor.getColumnIndexOrThrow("resource_name")),
        cursor.getInt(cursor.getColumnIndexOrThrow("is_pined")) == 1,
        cursor.getInt(cursor.getColumnIndexOrThrow("is_fixed")) == 1,
    )

    /** Mirrors toBundle. */
    constructor(bundle: Bundle) : this(
        bundle.getInt("id"),
        bundle.getString("name", ""),
        bundle.getString("desc", ""),
        bundle.getString("resource_name", ""),
        bundle.getBoolean("is_pined"),
        bundle.getBoolean("is_fixed"),
    )

    /**
     * These keys must stay in step with the Bundle constructor, and AppTrashItem.toBundle nests
     * this bundle as well.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("id", id)
        putString("name", name)
        putString("desc", desc)
        putString("resource_name", resourceName)
        putBoolean("is_pined", isPined)
        putBoolean("is_fixed", isFixed)
    }
}
