/*
 * Immutable, so a changed count means a new object; drawable and color are resource ids that
 * CategoryCounterAdapter resolves when it binds the row.
 */
package unnamed;

/**
 * A counter on the Home tab (AppRepository.loadCategories): the label, the category id (-1 All,
 * -2 Recently deleted), the drawable and colour resources, and the number of accounts.
 */
public final class CategoryItem {
    public final String label;
    public final int id;
    public final int drawable;
    public final int color;
    public final int count;

    public CategoryItem(String label, int id, int drawable, int color, int count) {
        this.label = label;
        this.id = id;
        this.drawable = drawable;
        this.color = color;
        this.count = count;
    }
}
