// Stand-in for ExoPlayer's CommentFrame (ID3 COMM).
package unnamed;

public final class CommentTag implements TagEntry {
    public String description;
    public String text;
}
