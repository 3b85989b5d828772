/*
 * Wraps an IllegalStateException from a decoder as a playback decode error. The message names the
 * codec, or reads "null" when no codec info is given. errorCode keeps the error code of a
 * MediaCodec.CodecException, and is 0 for any other cause.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends PlaybackDecodeException {
    public final int errorCode;

    public DecoderFailedException(IllegalStateException cause, CodecInfo codecInfo) {
        super("Decoder failed: ".concat(String.valueOf(codecInfo == null ? null : codecInfo.name)), cause);
        int diagnosticCode;
        if (cause instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecCause = (MediaCodec.CodecException) cause;
            codecCause.getDiagnosticInfo();
            diagnosticCode = codecCause.getErrorCode();
        } else {
            diagnosticCode = 0;
        }
        this.errorCode = diagnosticCode;
    }
}
