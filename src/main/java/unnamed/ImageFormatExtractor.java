/*
 * Presents one ContainerExtractor over a delegate chosen by kind. Kind 1 wraps a PNG
 * SingleImageExtractor, kind 2 a StreamExtractor, and any other kind a BMP SingleImageExtractor.
 * Every interface method switches on kind the same way: 0 and 1 cast the delegate to
 * SingleImageExtractor, and anything else casts it to StreamExtractor.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.io.IOException;
import java.util.List;

public final class ImageFormatExtractor implements ContainerExtractor {
    public final ContainerExtractor delegate;
    /**
     * Fixed at construction, so the delegate type and the casts in every method are decided once.
     */
    public final int kind;

    public ImageFormatExtractor(int kind) {
        this.kind = kind;
        // Image extractors are keyed by their two-byte file signature ("BM" for BMP, 0x89 'P' for PNG)
        switch (kind) {
            case 1:
                this.delegate = new SingleImageExtractor(35152, 2, "image/png");
                break;
            case 2:
                this.delegate = new StreamExtractor();
                break;
            default:
                this.delegate = new SingleImageExtractor(16973, 2, "image/bmp");
                break;
        }
    }

    @Override
    public final List sniffFailureDetails() {
        switch (this.kind) {
            case 0:
            case 1:
                UnmodifiableIterator iterator = ImmutableList.of().iterator();
                return ImmutableList.of();
            default:
                UnmodifiableIterator iterator2 = ImmutableList.of().iterator();
                return ImmutableList.of();
        }
    }

    @Override
    public final void init(ExtractorOutputSink output) {
        switch (this.kind) {
            case 0:
                ((SingleImageExtractor) this.delegate).init(output);
                return;
            case 1:
                ((SingleImageExtractor) this.delegate).init(output);
                return;
            default:
                // For kind 2 the output must also be a TrackSink. It is cast before being stored,
                // so another sink type throws ClassCastException here rather than later.
                TrackSink sink = (TrackSink) output;
                ((StreamExtractor) this.delegate).output = sink;
                return;
        }
    }

    @Override
    public final int read(ExtractorInputSource input, SeekPositionHolder seekPosition) throws IOException {
        switch (this.kind) {
            case 0:
                return ((SingleImageExtractor) this.delegate).read(input, seekPosition);
            case 1:
                return ((SingleImageExtractor) this.delegate).read(input, seekPosition);
            default:
                return ((StreamExtractor) this.delegate).read(input, seekPosition);
        }
    }

    @Override
    public final void seek(long seekOffset, long seekTimeUs) {
        switch (this.kind) {
            case 0:
                ((SingleImageExtractor) this.delegate).seek(seekOffset, seekTimeUs);
                return;
            case 1:
                ((SingleImageExtractor) this.delegate).seek(seekOffset, seekTimeUs);
                return;
            default:
                ((StreamExtractor) this.delegate).seek(seekOffset, seekTimeUs);
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInputSource input) {
        switch (this.kind) {
            case 0:
                return ((SingleImageExtractor) this.delegate).sniff(input);
            case 1:
                return ((SingleImageExtractor) this.delegate).sniff(input);
            default:
                return ((StreamExtractor) this.delegate).sniff(input);
        }
    }
}
