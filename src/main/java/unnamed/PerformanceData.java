/*
 * Holds a raw, untyped list in entries.
 */
package unnamed;

import java.util.ArrayList;

public final class PerformanceData {
    public ArrayList entries;
}
