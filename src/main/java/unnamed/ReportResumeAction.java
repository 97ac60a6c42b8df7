/*
 * Moves focus to the comment field of the illustration report page, and does nothing if the page
 * has no view yet.
 */
package unnamed;

import com.funeasylearn.chinese_traditional.R;

public final class ReportResumeAction implements Runnable {

    public final ReportIllustrationFragment fragment;

    public ReportResumeAction(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.getView().findViewById(R.id.commentEdit).requestFocus();
        }
    }
}
