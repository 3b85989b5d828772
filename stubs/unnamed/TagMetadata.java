// Stand-in for ExoPlayer's Metadata: its entries.
package unnamed;

public final class TagMetadata {
    public TagEntry[] entries;
}
