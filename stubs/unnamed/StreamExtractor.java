// Stand-in for an ExoPlayer image stream extractor, which writes to its track output; extraction
// needs ExoPlayer's input and output machinery, which is not in this build.
package unnamed;

import java.util.List;

public final class StreamExtractor implements ContainerExtractor {
    public TrackSink output;

    @Override
    public List sniffFailureDetails() {
        // Each method throws here; ExoPlayer's extractors sniff, read and seek, and default to no
        // sniff failures.
        throw new UnsupportedOperationException("ExoPlayer is not in this build");
    }

    @Override
    public void init(ExtractorOutputSink output) {
        throw new UnsupportedOperationException("ExoPlayer is not in this build");
    }

    @Override
    public int read(ExtractorInputSource input, SeekPositionHolder seekPosition) {
        throw new UnsupportedOperationException("ExoPlayer is not in this build");
    }

    @Override
    public void seek(long position, long timeUs) {
        throw new UnsupportedOperationException("ExoPlayer is not in this build");
    }

    @Override
    public boolean sniff(ExtractorInputSource input) {
        throw new UnsupportedOperationException("ExoPlayer is not in this build");
    }
}
