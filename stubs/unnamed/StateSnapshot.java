// Stand-in for a Google Mobile Ads SDK snapshot of a state holder.
package unnamed;

public final class StateSnapshot {
    public final SnapshotState state;

    public StateSnapshot(SnapshotState state) {
        this.state = state;
    }
}
