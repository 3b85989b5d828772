// Stand-in for ExoPlayer's ExtractorOutput: only its type is used.
package unnamed;

public interface ExtractorOutputSink {
}
