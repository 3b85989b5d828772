// Stand-in for ExoPlayer's DecoderException.
package unnamed;

public class PlaybackDecodeException extends Exception {
    public PlaybackDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
