/*
 * Shows one onboarding page. It inflates the page layout, mirrors two images for right-to-left
 * languages and links a scroll shadow to the scroll view. On the first onStart it configures the
 * shared onboarding controls, tells the hosting activity a step appeared, and may schedule a
 * one-time rating prompt based on the "Onboarding" config JSON. onPageHidden runs the same control
 * setup with false, so showing and hiding the controls both go through setupOnboardingSlide.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.funeasylearn.chinese_traditional.R;

import org.json.JSONObject;

public class OnboardingFragment2 extends BaseFragment {

    /**
     * Guards onStart so that setup, the host callback and the rating check run once per fragment
     * instance, not on every return to the foreground.
     */
    public boolean onboardingStarted = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_36, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A scale of -1 flips each image horizontally when the chosen language is right-to-left; a
        // scale of 1 keeps the image as drawn.
        boolean rtl = AppUtils.isRtlLanguage(getActivity(), AppPrefs.getLanguageId(getActivity()));
        ImageView firstImage = view.findViewById(R.id.s1);
        ImageView secondImage = view.findViewById(R.id.s3);
        firstImage.setScaleX(rtl ? -1F : 1F);
        secondImage.setScaleX(rtl ? -1F : 1F);
        View bottomLine = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        // Both views are optional in the layout; the shadow line is made visible and wired to
        // scrolling only when both exist.
        if (bottomLine != null && scrollView != null) {
            bottomLine.setVisibility(View.VISIBLE);
            scrollView.setOnScrollChangeListener(new ScrollShadowListener(scrollView, bottomLine, (byte) 3));
        }

    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!onboardingStarted) {
            onboardingStarted = true;
            setupOnboardingSlide(true);
            if (getActivity() instanceof OnboardingHost) ((OnboardingHost) getActivity()).onStepShown();

            // Rating defaults to on: a missing config, an absent or null ask_rating, or JSON that
            // fails to parse all leave it true.
            boolean showRating = true;
            String settingsJson = AppPrefs.getConfigString(getActivity(), "Onboarding");
            if (settingsJson != null) {
                try {
                    JSONObject mainJson = new JSONObject(settingsJson);
                    if(!mainJson.isNull("ask_rating")) showRating = mainJson.getBoolean("ask_rating");

                } catch (Exception ex) {
                    // malformed settings keep the default
                }
            }

            boolean ratingWasShown = false;
            if (showRating) {
                SharedPreferences prefs = AppPrefs.getPreferences(getActivity());
                // The stored flag is read only when preferences are available; if they are null,
                // the prompt is treated as never shown.
                if (prefs != null) ratingWasShown = prefs.getBoolean("pref_ask_rating_was_show", false);
                if (!ratingWasShown) {
                    // Records the prompt as shown, then posts it to run one second later on a
                    // Handler bound to the current thread's looper.
                    AppPrefs.setRatingPromptShown(getActivity());
                    new Handler().postDelayed(new RatingPromptTask(this, (byte) 23), 1000);
                }
            }
        }
    }

    @Override
    public final void onPageHidden() {
        handlePageHidden();
        setupOnboardingSlide(false);
    }

    /**
     * Applies fixed modes to the back, next, skip, progress, title and footer controls. It enables
     * Next with this page's label, installs the next-click listener on the screen, then applies the
     * controls, dimmed when active is false. It does nothing when controls is null.
     */
    public final void setupOnboardingSlide(boolean active) {
        if (controls != null) {
            controls.setBackButtonMode(3);
            controls.setNextButtonMode(3);
            controls.setSkipButtonMode(3);
            controls.setProgressMode(3);
            controls.setTitleMode(1);
            controls.setFooterMode(1);
            controls.setNextEnabled(true);
            controls.setNextText(getString(R.string.n_on_s6));
            SlideListener listener = new SlideListener(this, (byte) 17);
            controls.screen.nextClickListener = listener;
            controls.show(active);
        }
    }
}
