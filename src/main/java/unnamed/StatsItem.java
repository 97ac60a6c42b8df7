package unnamed;

/**
 * One row of the You tab: 9 header, 1 performance, 2 progress, 4 difficulty, 5 activity.
 */
public final class StatsItem {

    public int type;
    public Object data;

    public StatsItem() {
    }

    public StatsItem(int type) {
        this.type = type;
    }
}
