package unnamed;

/** Asks the stats screen to rebuild; only code 200 does. */
public final class StatsUpdateEvent {

    public final int code;

    public StatsUpdateEvent(int code) {
        this.code = code;
    }
}
