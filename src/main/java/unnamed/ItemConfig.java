package unnamed;

/** How a dashboard page shows its rows. */
public final class ItemConfig {
    public boolean showType;
}
