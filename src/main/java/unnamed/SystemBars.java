/*
 * Paints the status bar and the navigation bar with one color.
 */
package unnamed;

import android.view.Window;

public final class SystemBars {

    public static void setColor(Window window, int color) {
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
