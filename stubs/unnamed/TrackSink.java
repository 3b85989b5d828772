// Stand-in for ExoPlayer's TrackOutput: only its type is used.
package unnamed;

public interface TrackSink {
}
