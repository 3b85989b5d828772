// Stand-in for ExoPlayer's Metadata.Entry: only its type is used.
package unnamed;

public interface TagEntry {
}
