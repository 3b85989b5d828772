// Stand-in for ExoPlayer's CodecSpecificDataUtil constants.
package unnamed;

public final class CodecData {
    /** The NAL unit start code. */
    public static final byte[] prefixBytes = {0, 0, 0, 1};

    private CodecData() {
    }
}
