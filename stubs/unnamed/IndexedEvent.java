// Stand-in for an ExoPlayer analytics listener event carrying an index.
package unnamed;

public final class IndexedEvent implements EventDispatcher.Event {
    public final int index;

    public IndexedEvent(int index) {
        this.index = index;
    }
}
