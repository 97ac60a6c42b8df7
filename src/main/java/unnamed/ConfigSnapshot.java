/*
 * Holds one set of config values by key; the map is kept as passed.
 */
package unnamed;

import java.util.Map;

public final class ConfigSnapshot {
    public final Map<String, String> values;

    public ConfigSnapshot(Map<String, String> values) {
        this.values = values;
    }
}
