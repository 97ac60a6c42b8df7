/*
 * Each run starts a RatingPromptTask of kind 23 for the given fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class OnboardingRunnable implements Runnable {

    public final Fragment fragment;

    public OnboardingRunnable(Fragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new RatingPromptTask(fragment, (byte) 23).run();
    }
}
