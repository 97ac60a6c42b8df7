package unnamed;

/** Kind 10: once the streak club screen is laid out, the bars take its background colour. */
public final class ResumeAction implements Runnable {

    public final byte kind;
    public BaseFragment fragment;

    public ResumeAction(BaseFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SystemBars.setColor(fragment.requireActivity().getWindow(), fragment.backgroundColor);
    }
}
