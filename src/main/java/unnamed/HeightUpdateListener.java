/*
 * Animates a view's height: on every animation frame it sets the layout height to the animator's
 * current value and requests a new layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightUpdateListener(View view, byte kind) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; a float animator
        // would make this cast throw.
        view.getLayoutParams().height = (int) animation.getAnimatedValue();
        view.requestLayout();
    }
}
