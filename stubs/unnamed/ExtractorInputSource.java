// Stand-in for ExoPlayer's ExtractorInput: only its type is used.
package unnamed;

public interface ExtractorInputSource {
}
