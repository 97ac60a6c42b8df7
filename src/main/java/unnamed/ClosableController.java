/*
 * Hides a view either by fading it out or by taking it out of the layout at once.
 */
package unnamed;

import android.view.View;

public final class ClosableController {

    public final View view;
    public boolean closedByUser;

    public ClosableController(View view) {
        this.view = view;
    }

    public void close(boolean animated) {
        if (animated) {
            // Fades only: the view stays VISIBLE, so it still takes space and touches.
            view.animate().alpha(0F);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
