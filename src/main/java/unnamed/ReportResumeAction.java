package unnamed;

import com.funeasylearn.chinese_traditional.R;

/** Runs once the resumed illustration report is laid out (1): the comment field takes focus. */
public final class ReportResumeAction implements Runnable {

    public final ReportIllustrationFragment fragment;
    public final byte kind;

    public ReportResumeAction(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.commentEdit).requestFocus();
        }
    }
}
