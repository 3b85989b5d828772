// Stand-in for ExoPlayer's Extractor.
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Unlike ExoPlayer's Extractor, declares no release().
 */
public interface ContainerExtractor {
    List sniffFailureDetails();

    void init(ExtractorOutputSink output);

    int read(ExtractorInputSource input, SeekPositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInputSource input) throws IOException;
}
