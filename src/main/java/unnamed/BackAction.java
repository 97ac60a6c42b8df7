package unnamed;

import android.view.View;

/** Back button of the illustration report (5). */
public final class BackAction implements View.OnClickListener {

    public final ReportIllustrationFragment fragment;
    public final byte kind;

    public BackAction(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmExit();
    }
}
