package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Next button of an onboarding slide (17): the host shows the following page. */
public final class SlideListener implements View.OnClickListener {

    public final Fragment fragment;
    public final byte kind;

    public SlideListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((OnboardingActivity) fragment.requireActivity()).onClick(v);
    }
}
