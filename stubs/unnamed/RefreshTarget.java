// Stand-in for a library object refreshed by a posted task (library not identified).
package unnamed;

public interface RefreshTarget {
    void refresh();
}
