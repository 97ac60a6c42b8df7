package unnamed;

/** The dashboard's current tab as a menu id: 48, 49 and 50 for tabs 1 to 3. */
public final class MenuSelectEvent {

    public final int menuId;

    public MenuSelectEvent(int menuId) {
        this.menuId = menuId;
    }
}
