package unnamed;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

/** Kind 12: once a game screen is laid out, the bars take the app background colour. */
public final class ScreenAction implements Runnable {

    public final byte kind;
    public Fragment fragment;

    public ScreenAction(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SystemBars.setColor(fragment.requireActivity().getWindow(), fragment.requireContext().getColor(R.color.app_background));
    }
}
