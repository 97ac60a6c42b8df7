package unnamed;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

/** Kind 23: once the placement ready screen is laid out, the bars take its background colour. */
public final class ResumeCallback implements Runnable {

    public final byte kind;
    public Fragment fragment;

    public ResumeCallback(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SystemBars.setColor(fragment.requireActivity().getWindow(), fragment.requireContext().getColor(R.color.placement_bg_color));
    }
}
