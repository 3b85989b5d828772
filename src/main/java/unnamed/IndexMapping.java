/*
 * Pairs an EntryTable built from a source with an index array stored as given. Both switch
 * branches call EntryTable.of, so variant does not change the result.
 */
package unnamed;

public final class IndexMapping {

    public final EntryTable table;

    public final int[] indices;

    public IndexMapping(EntrySource source, int[] indices, int variant) {
        switch (variant) {
            case 1:
                EntryTable wrapped = EntryTable.of(source);

                this.table = wrapped;
                break;
            default:
                EntryTable wrappedDefault = EntryTable.of(source);

                this.table = wrappedDefault;
                break;
        }

        this.indices = indices;
    }
}
