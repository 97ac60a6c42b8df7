package unnamed;

import java.util.ArrayList;

/**
 * Tells the dashboard what to reload: action 1 all, 2 select tab 1, 3 reset the tabs, 4 by type
 * (1 select tab 1, 2 lessons, 3 review lessons).
 */
public final class DashboardEvent {

    public final byte action;
    public int type;
    public ArrayList tabs;
    public boolean updateWords;

    public DashboardEvent(int action) {
        this.action = (byte) action;
    }

    public DashboardEvent(int type, boolean updateWords) {
        this(1);
        this.type = type;
        this.updateWords = updateWords;
    }
}
