package unnamed;

import androidx.fragment.app.Fragment;

/** Delayed action of an onboarding page (22): the rating prompt. */
public final class OnboardingRunnable implements Runnable {

    public final Fragment fragment;
    public final byte kind;

    public OnboardingRunnable(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        new RatingPromptTask(fragment, (byte) 23).run();
    }
}
