// Stand-in for ExoPlayer's DecoderInputBuffer: only its type is used.
package unnamed;

public interface DecoderInputBuffer {
}
