/*
 * Runs an onboarding screen: the first start activates the shared controls and notifies a
 * BaseActivity host. The rating prompt is scheduled only if the "Onboarding" config allows it and
 * it has not been shown before.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.funeasylearn.chinese_traditional.R;

import org.json.JSONObject;

/**
 * Onboarding step whose controls and rating prompt are set up on the first onStart only; hiding
 * the page re-applies the controls in their inactive form.
 */
public class OnboardingFragment extends BaseFragment {

    /**
     * Guards the one-time setup in onStart. It belongs to the instance, so a recreated fragment
     * runs the setup again.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_35, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            setupProgress(true);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onOnboardingStarted();
            }
            // Defaults to true. A missing config, a missing or null key, malformed JSON or a
            // non-boolean value all leave it true.
            boolean askRating = true;
            String settings = AppPrefs.getConfigString(getActivity(), "Onboarding");
            if (settings != null) {
                try {
                    JSONObject jObj = new JSONObject(settings);
                    if (!jObj.isNull("ask_rating")) {
                        askRating = jObj.getBoolean("ask_rating");
                    }
                } catch (Exception ignored) {
                }
            }
            if (askRating) {
                SharedPreferences settingsApp = AppPrefs.getPreferences(getActivity());
                // Unavailable preferences count as not shown. The flag is written before the
                // prompt is posted, so a later start cannot schedule a second one. The prompt runs
                // as OnboardingRunnable kind 22 after 1000 ms.
                if (null == settingsApp || !settingsApp.getBoolean("pref_ask_rating_was_show", false)) {
                    AppPrefs.markAskRatingShown(getActivity());
                    new Handler().postDelayed(new OnboardingRunnable(this, (byte) 22), 1000);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View bottomLine = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        // The bottom line and its scroll listener are wired only when both views exist in the
        // inflated layout.
        if (bottomLine != null && scrollView != null) {
            bottomLine.setVisibility(View.VISIBLE);
            scrollView.setOnScrollChangeListener(new ScrollShadowListener(scrollView, bottomLine, (byte) 2));
        }
    }

    @Override
    public final void onPageHidden() {
        // The base hidden handling runs first, then the controls are re-applied in their inactive
        // form.
        handlePageHidden();
        setupProgress(false);
    }

    /**
     * Both forms set the same modes, text and next-click listener (kind 15), and only the argument
     * to show differs.
     */
    public final void setupProgress(boolean isActivated) {
        // Without controls this does nothing, including not wiring the action listener.
        if (controls != null) {
            controls.setBackButtonMode(3);
            controls.setSkipButtonMode(3);
            controls.setNextButtonMode(3);
            controls.setProgressMode(3);
            controls.setTitleMode(1);
            controls.setFooterMode(1);
            controls.setNextEnabled(true);
            controls.setNextText(getString(R.string.n_on_s6));
            FragmentActionListener listener = new FragmentActionListener(this, (byte) 15);
            controls.screen.nextClickListener = listener;
            controls.show(isActivated);
        }
    }

}
