// Stand-in for Volley's DiskBasedCache: only its construction is used.
package unnamed;

public final class FileCache {
    /**
     * Empty here, unlike Volley's DiskBasedCache, which keeps its root directory.
     */
    public FileCache(CompositeHandler rootDirectory) {
    }
}
