/*
 * Shows the placement-ready screen locked to portrait with a start button. openMainActivity
 * releases the orientation, sets result 888 when the screen came from the splash screen, and opens
 * the main screen through an AbstractActivity host.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.funeasylearn.activities.baseGames.AbstractActivity;
import com.funeasylearn.chinese_traditional.R;

public class PlacementReadyFragment extends Fragment {

    /**
     * Read from the "splash" argument. It stays false when there are no arguments.
     */
    public boolean fromSplash;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return inflater.inflate(R.layout.placement_ready_beginner_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ResumeCallback kind 23 runs through FragmentUtils.runWhenReady on each resume.
        FragmentUtils.runWhenReady(this, new ResumeCallback(this, (byte) 23));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        if (getArguments() != null) {
            fromSplash = getArguments().getBoolean("splash");
        }

        LinearLayout startButton = view.findViewById(R.id.startLearnButton);
        new ClickableView(startButton, true).setOnClick(new FragmentActionListener(this, (byte) 0));
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The layout is re-inflated in place instead of recreating the fragment. onCreateView also
        // re-locks portrait. The start button needs a new click listener because its view is new.
        // A NullPointerException drops the update.
        try {
            ViewGroup rootView = (ViewGroup) getView();
            if (rootView != null && getActivity() != null) {
                rootView.removeAllViewsInLayout();
                View toAdd = onCreateView(getActivity().getLayoutInflater(), rootView, null);
                if (toAdd != null) {
                    LinearLayout startButton = toAdd.findViewById(R.id.startLearnButton);
                    new ClickableView(startButton, true).setOnClick(new FragmentActionListener(this, (byte) 0));
                    rootView.addView(toAdd);
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    public final void openMainActivity() {
        // Does nothing unless the host is an AbstractActivity, so neither the orientation nor the
        // result changes in that case.
        if (getActivity() instanceof AbstractActivity) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            if (fromSplash) {// opened from the splash screen
                getActivity().setResult(888);
            }
            ((AbstractActivity) getActivity()).openMain();
        }
    }
}
