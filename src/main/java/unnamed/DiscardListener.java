package unnamed;

import android.content.DialogInterface;

/** Yes in the discard-changes dialog of the illustration report (0): leaves the report. */
public final class DiscardListener implements DialogInterface.OnClickListener {

    public final ReportIllustrationFragment fragment;
    public final byte kind;

    public DiscardListener(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.returnToFirstReport();
    }
}
