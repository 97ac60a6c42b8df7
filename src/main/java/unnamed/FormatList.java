/*
 * An ArrayList of TrackFormat objects under its own type name; it adds no behaviour.
 */
package unnamed;

import java.util.ArrayList;

public final class FormatList extends ArrayList<TrackFormat> {
}
