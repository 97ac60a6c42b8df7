/*
 * Animatable Property for a view's transition alpha, so an animator can fade a view by that value
 * without touching its ordinary alpha.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class TransitionProps {
    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "transitionAlpha") {
        @Override
        public Float get(View view) {
            return view.getTransitionAlpha();
        }

        @Override
        public void set(View view, Float alpha) {
            view.setTransitionAlpha(alpha);
        }
    };
}
