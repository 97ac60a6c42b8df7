/*
 * Sets the system bar color of the fragment's activity to the fragment's backgroundColor; the
 * fragment must be attached.
 */
package unnamed;

public final class ResumeAction implements Runnable {

    public BaseFragment fragment;

    public ResumeAction(BaseFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SystemBars.setColor(fragment.requireActivity().getWindow(), fragment.backgroundColor);
    }
}
