// Stand-in for ExoPlayer's Format.Builder: the fields a caption track format sets.
package unnamed;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel;
    public List initializationData;

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
