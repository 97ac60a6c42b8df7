/*
 * Forwards a click to the hosting OnboardingActivity; requireActivity throws if the fragment is
 * detached, and the cast fails under any other host.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SlideListener implements View.OnClickListener {

    public final Fragment fragment;

    public SlideListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((OnboardingActivity) fragment.requireActivity()).onClick(v);
    }
}
