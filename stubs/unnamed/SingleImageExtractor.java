// Stand-in for ExoPlayer's SingleSampleExtractor (an image file read as one sample); extraction
// needs ExoPlayer's input and output machinery, which is not in this build.
package unnamed;

import java.util.List;

public final class SingleImageExtractor implements ContainerExtractor {
    public SingleImageExtractor(int fileSignature, int fileSignatureLength, String sampleMimeType) {
    }

    @Override
    public List sniffFailureDetails() {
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
