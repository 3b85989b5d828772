// Stand-in for ExoPlayer's PositionHolder: only its type is used.
package unnamed;

public interface SeekPositionHolder {
}
