// Stand-in for a Google Mobile Ads SDK interface that produces a state snapshot.
package unnamed;

public interface SnapshotFactory {
    Object buildSnapshot();
}
