/*
 * Fragment base that paints an optional background color on its view and drops focus from that
 * view when its page is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public int backgroundColor;
    public OnboardingControls controls;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Zero means no color was chosen, so the layout's own background stays; a fully
        // transparent color is also 0 and is skipped.
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * handlePageHidden is public and not final, so a subclass override also changes what this
     * does.
     */
    public void onPageHidden() {
        handlePageHidden();
    }

    public void handlePageHidden() {
        // getView is null before the view is created and after it is destroyed.
        if (getView() != null) {
            getView().clearFocus();
        }
    }
}
