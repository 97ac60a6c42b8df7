package unnamed;

/** A performance row: its type, top border and icon drawables (-1 for none) and title. */
public final class PerformanceEntry {

    public final int type;
    public final int topBorderRes;
    public final int iconRes;
    public final String title;

    public PerformanceEntry(int type, int topBorderRes, int iconRes, String title) {
        this.type = type;
        this.topBorderRes = topBorderRes;
        this.iconRes = iconRes;
        this.title = title;
    }
}
