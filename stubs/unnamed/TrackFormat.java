// Stand-in for ExoPlayer's Format: the values of the builder it is made from.
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public TrackFormat(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        // Null stays null; ExoPlayer's Format uses an empty list.
        this.initializationData = builder.initializationData;
    }
}
