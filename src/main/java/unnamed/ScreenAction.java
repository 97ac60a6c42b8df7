/*
 * Paints the system bars of the fragment's activity with app_background; the fragment must be
 * attached when this runs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

public final class ScreenAction implements Runnable {

    public Fragment fragment;

    public ScreenAction(Fragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SystemBars.setColor(fragment.requireActivity().getWindow(), fragment.requireContext().getColor(R.color.app_background));
    }
}
