package unnamed;

import android.os.Bundle;

/**
 * One row of a menu list: type 1 is a header, type 6 the daily-tasks item with its state and
 * percent done.
 */
public final class MenuItem {
    public final int type, iconRes, state, percent;
    public final String title;
    public final Bundle extras;
    public final boolean enabled;

    public MenuItem(int type, String title, Bundle extras, int iconRes, int state, boolean enabled, int percent) {
        this.type = type;
        this.title = title;
        this.extras = extras;
        this.iconRes = iconRes;
        this.state = state;
        this.enabled = enabled;
        this.percent = percent;
    }
}
