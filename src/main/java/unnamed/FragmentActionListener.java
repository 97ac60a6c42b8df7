/*
 * Sends a view click either to a fragment or to that fragment's activity, chosen by the kind byte
 * given at construction.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click actions of fragments: 0 placement ready start button, 15 onboarding next button.
 */
public final class FragmentActionListener implements View.OnClickListener {

    public final Fragment fragment;
    public final byte kind;

    public FragmentActionListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Every kind other than 0 goes to the host activity, which must then be an
        // OnboardingActivity or the cast throws ClassCastException.
        if (kind == 0) {
            ((PlacementReadyFragment) fragment).openMainActivity();
        } else {
            ((OnboardingActivity) fragment.requireActivity()).onClick(v);
        }
    }
}
