/*
 * Wraps a view to set its click listener and, when asked, a press effect that shrinks the view
 * while it is touched.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class ClickableView implements View.OnTouchListener {

    public final View view;

    public ClickableView(View view) {
        // Defaults to no press effect, so no touch listener is installed.
        this(view, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ClickableView(View view, boolean pressEffect) {
        this.view = view;
        if (pressEffect) {
            // Installing this as the touch listener replaces any earlier touch listener on the
            // view.
            view.setOnTouchListener(this);
        }
    }

    public void setOnClick(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down shrinks the view to 95 percent; any other action, move included, restores full
        // size.
        float scale = event.getActionMasked() == MotionEvent.ACTION_DOWN ? 0.95F : 1F;
        v.setScaleX(scale);
        v.setScaleY(scale);
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}
