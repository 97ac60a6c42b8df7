/*
 * Mutable holder of a track format's fields: sample MIME type, language, accessibility channel and
 * initialization data.
 */
package unnamed;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType, language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
