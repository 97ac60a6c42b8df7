package unnamed;

import android.view.View;

/** A view the user can close, such as a game's instruction line. */
public final class ClosableController {

    public final View view;
    public boolean closedByUser;

    public ClosableController(View view) {
        this.view = view;
    }

    /** Hides the view; animated, it fades out instead. */
    public void close(boolean animated) {
        if (animated) {
            view.animate().alpha(0F);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
