package unnamed;

/** Asks the dashboard page of a tab to show its lessons again (code 101). */
public final class TabChangeEvent {

    public final int tab;
    public final int code;

    public TabChangeEvent(int tab, int code) {
        this.tab = tab;
        this.code = code;
    }
}
