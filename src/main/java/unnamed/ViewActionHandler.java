package unnamed;

import android.view.View;

/** A press on a view; the result is not used. */
public interface ViewActionHandler extends View.OnClickListener {

    boolean onAction(View view);

    @Override
    default void onClick(View view) {
        onAction(view);
    }
}
