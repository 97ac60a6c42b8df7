/*
 * Wraps epoch milliseconds; toDate builds a new Date on each call.
 */
package unnamed;

import java.util.Date;

public final class ChangeTimestamp {
    public final long millis;

    public ChangeTimestamp(long millis) {
        this.millis = millis;
    }

    public Date toDate() {
        return new Date(millis);
    }
}
