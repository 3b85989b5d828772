// Stand-in for a Google Mobile Ads SDK HTTP stack option: only its construction is used.
package unnamed;

public final class IndexedAction {
    public IndexedAction(int kind) {
    }
}
