/*
 * Holds the add screen's category list, read once at construction from CategoryDataSource, and an
 * AppRepository built for the same context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The add screen's categories (for the spinner) and the repository it inserts through. */
public final class AddAppViewModel {
    public final ArrayList<CategoryEntry> categories;
    public final AppRepository repository;

    public AddAppViewModel(Context context) {
        this.categories = new CategoryDataSource(context).getCategories();
        this.repository = new AppRepository(context);
    }
}
