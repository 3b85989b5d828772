// Stand-in for ExoPlayer's MediaCodecInfo: the codec's name.
package unnamed;

public final class CodecInfo {
    public String name;
}
