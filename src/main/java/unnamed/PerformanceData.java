package unnamed;

import java.util.ArrayList;

/** The rows of the performance item. */
public final class PerformanceData {
    public ArrayList entries;
}
