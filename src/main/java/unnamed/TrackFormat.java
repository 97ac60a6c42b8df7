/*
 * Immutable snapshot of a FormatBuilder's fields. The initialization data list is the builder's
 * own list, not a copy.
 */
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String sampleMimeType, language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public TrackFormat(FormatBuilder builder) {
        sampleMimeType = builder.sampleMimeType;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData;
    }
}
