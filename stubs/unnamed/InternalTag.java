// Stand-in for ExoPlayer's InternalFrame (ID3 "----" frame of MP4 iTunes metadata).
package unnamed;

public final class InternalTag implements TagEntry {
    public String domain;
    public String description;
    public String text;
}
