/*
 * Fade transition built on VisibilityTransition. captureValues stores each view's starting
 * transition alpha under a key, and the appear and disappear animators read it back to fade
 * between that value and fully shown or hidden. createFadeAnimator sets the start alpha at once
 * and registers one listener on both the animator and the root transition.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.funeasylearn.chinese_traditional.R;

public final class FadeTransition extends VisibilityTransition {

    public FadeTransition(int fadingMode) {
        visibilityMode = (byte) fadingMode;
    }

    public FadeTransition() { }

    public static float getTransitionAlpha(TransitionSnapshot values, float defaultAlpha) {
        if (values != null) {
            // Returns the captured alpha when a snapshot exists and holds one, else the given
            // default; for example, a null start snapshot on appear yields 0.
            Float alpha = (Float) values.data.get("android:fade:transitionAlpha");
            if (alpha != null) return alpha;
        }
        return defaultAlpha;
    }

    @Override
    public final boolean supportsSeeking() {
        return true;
    }

    @Override
    public final void captureValues(TransitionSnapshot values) {
        VisibilityTransition.captureVisibility(values);
        final View view = values.view;
        // An alpha saved under the pause tag takes priority. Otherwise a visible view contributes
        // its current transition alpha and a hidden one contributes 0.
        Float startAlpha = (Float) view.getTag(R.id.transition_pause_alpha);
        if (startAlpha == null) {
            startAlpha = (view.getVisibility() == View.VISIBLE)
                    ? view.getTransitionAlpha()
                    : 0F;
        }
        values.data.put("android:fade:transitionAlpha", startAlpha);
    }

    @Override
    public final ObjectAnimator createAppearAnimator(ViewGroup sceneRoot, final View view, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        return createFadeAnimator(view,getTransitionAlpha(startValues, 0F), 1F);
    }

    @Override
    public final ObjectAnimator createDisappearAnimator(ViewGroup sceneRoot, final View view, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        final ObjectAnimator animator = createFadeAnimator(view,getTransitionAlpha(startValues, 1F), 0F);

        // When no animator is made because the start and end alpha match, the view's alpha is set
        // directly from the end snapshot, defaulting to 1.
        if (animator == null) view.setTransitionAlpha(getTransitionAlpha(endValues, 1F));
        return animator;
    }

    public final ObjectAnimator createFadeAnimator(final View view, float startAlpha, float endAlpha) {
        // Returns null when there is nothing to animate, for example a disappear whose start alpha
        // is already 0.
        if (startAlpha == endAlpha) return null;

        view.setTransitionAlpha(startAlpha);
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, TransitionProps.TRANSITION_ALPHA, endAlpha);
        FadeAnimatorListener listener = new FadeAnimatorListener(view);
        anim.addListener(listener);
        getRootTransition().addListener(listener);
        return anim;
    }
}
