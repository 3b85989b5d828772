// Stand-in for ExoPlayer's MediaSource.MediaPeriodId: only its type is used.
package unnamed;

public interface DispatchTarget {
}
