package unnamed;

import android.view.View;
import android.widget.Button;

import com.funeasylearn.chinese_traditional.R;

/**
 * The controls shared by the onboarding pages: back, next, skip, progress, title and footer. The
 * modes are kept until show applies them; mode 3 shows a control, other modes hide it.
 */
public final class OnboardingControls {

    public static final int[] IDS = {R.id.ob_back, R.id.ob_next, R.id.ob_skip, R.id.ob_progress, R.id.ob_title, R.id.ob_footer};

    public final OnboardingScreen screen;
    public final int[] modes = {3, 3, 3, 3, 1, 1};
    public boolean nextEnabled = true;
    public String nextText;

    public OnboardingControls(OnboardingScreen screen) {
        this.screen = screen;
    }

    public void setBackButtonMode(int mode) {
        modes[0] = mode;
    }

    public void setNextButtonMode(int mode) {
        modes[1] = mode;
    }

    public void setSkipButtonMode(int mode) {
        modes[2] = mode;
    }

    public void setProgressMode(int mode) {
        modes[3] = mode;
    }

    public void setTitleMode(int mode) {
        modes[4] = mode;
    }

    public void setFooterMode(int mode) {
        modes[5] = mode;
    }

    public void setNextEnabled(boolean enabled) {
        nextEnabled = enabled;
    }

    public void setNextText(String text) {
        nextText = text;
    }

    /** Applies the modes; inactive controls are dimmed and their next button does nothing. */
    public void show(boolean active) {
        for (int i = 0; i < IDS.length; i++) {
            screen.findViewById(IDS[i]).setVisibility(modes[i] == 3 ? View.VISIBLE : View.GONE);
        }
        Button next = screen.findViewById(R.id.ob_next);
        next.setText(nextText);
        next.setEnabled(active && nextEnabled);
        next.setOnClickListener(screen);
        screen.setAlpha(active ? 1F : 0.5F);
    }
}
