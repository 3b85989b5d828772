// Stand-in for a Google Mobile Ads SDK state holder whose current state a snapshot captures.
package unnamed;

public final class SnapshotState {
    public Object state;
}
