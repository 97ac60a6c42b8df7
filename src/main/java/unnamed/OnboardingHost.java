package unnamed;

/** An activity showing onboarding pages; a page tells it when it is shown. */
public interface OnboardingHost {

    void onStepShown();
}
