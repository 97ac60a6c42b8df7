package unnamed;

import android.animation.Animator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

/**
 * The platform's Visibility transition seen through TransitionSnapshot: subclasses capture both
 * ends with captureValues and make the animators of views that appear (visibilityMode bit 1) or
 * disappear (bit 2).
 */
public abstract class VisibilityTransition extends Visibility {

    public byte visibilityMode = MODE_IN | MODE_OUT;

    /** Stores what Visibility compares: the view's visibility, parent and place on screen. */
    public static void captureVisibility(TransitionSnapshot values) {
        View view = values.view;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        values.data.put("android:visibility:visibility", view.getVisibility());
        values.data.put("android:visibility:parent", view.getParent());
        values.data.put("android:visibility:screenLocation", location);
    }

    public abstract void captureValues(TransitionSnapshot values);

    public abstract Animator createAppearAnimator(ViewGroup sceneRoot, View view, TransitionSnapshot startValues, TransitionSnapshot endValues);

    public abstract Animator createDisappearAnimator(ViewGroup sceneRoot, View view, TransitionSnapshot startValues, TransitionSnapshot endValues);

    /** Whether a fade can be played to any point; the platform's transitions only play through. */
    public boolean supportsSeeking() {
        return false;
    }

    /** The platform pauses and resumes each transition of a set itself, so listeners go on this one. */
    public Transition getRootTransition() {
        return this;
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        captureValues(new TransitionSnapshot(values));
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        captureValues(new TransitionSnapshot(values));
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return (visibilityMode & MODE_IN) == 0 ? null
                : createAppearAnimator(sceneRoot, view, TransitionSnapshot.of(startValues), TransitionSnapshot.of(endValues));
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return (visibilityMode & MODE_OUT) == 0 ? null
                : createDisappearAnimator(sceneRoot, view, TransitionSnapshot.of(startValues), TransitionSnapshot.of(endValues));
    }
}
