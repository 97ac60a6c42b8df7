package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.transition.Transition;
import android.view.View;

import com.funeasylearn.chinese_traditional.R;

/**
 * Ends a fade with the view fully shown (a hidden view keeps its visibility), and keeps the alpha
 * reached while the transition is paused so a restarted fade begins there.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final View view;

    public FadeAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTransitionAlpha(1F);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        view.setTag(R.id.transition_pause_alpha, view.getVisibility() == View.VISIBLE ? view.getTransitionAlpha() : 0F);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }
}
