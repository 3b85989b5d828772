// Stand-in for a library's table built over an entry source.
package unnamed;

public final class EntryTable {
    public final EntrySource source;

    private EntryTable(EntrySource source) {
        this.source = source;
    }

    public static EntryTable of(EntrySource source) {
        return new EntryTable(source);
    }
}
