/*
 * Lets an onboarding page tell its host that a step is on screen.
 */
package unnamed;

public interface OnboardingHost {

    void onStepShown();
}
