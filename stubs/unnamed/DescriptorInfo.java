// Stand-in for ExoPlayer's TsPayloadReader.EsInfo: the raw descriptor bytes of a stream.
package unnamed;

public final class DescriptorInfo {
    public Object data;
}
