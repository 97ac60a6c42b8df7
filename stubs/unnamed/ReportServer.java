/*
 * Stand-in for the report server, which is not here: it keeps each report in memory and answers
 * that it was taken.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReportServer {

    /** Every report sent so far, as "appId illustrationId comment". */
    public static final List<String> reports = new ArrayList<>();

    public static boolean send(int appId, int illustrationId, String comment) {
        reports.add(appId + " " + illustrationId + " " + comment);
        return true;
    }
}
