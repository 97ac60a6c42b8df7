package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's full-screen pages: a background colour, the onboarding controls handed over by
 * the onboarding host, and the hook run when a page is hidden.
 */
public class BaseFragment extends Fragment {

    public int backgroundColor;
    public OnboardingControls controls;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    public void onPageHidden() {
        handlePageHidden();
    }

    public void handlePageHidden() {
        if (getView() != null) {
            getView().clearFocus();
        }
    }
}
