// Stand-in for a Google Mobile Ads SDK event source and the tracker its records go to.
package unnamed;

public final class EventSource {
    public Tracker tracker;

    public interface Tracker {
        void record(EventRecord record);
    }
}
