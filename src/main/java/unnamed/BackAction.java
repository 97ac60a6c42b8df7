/*
 * Click listener that passes a tap to its ReportIllustrationFragment's confirmExit; the kind byte
 * given to the constructor is not stored.
 */
package unnamed;

import android.view.View;

public final class BackAction implements View.OnClickListener {

    public final ReportIllustrationFragment fragment;

    public BackAction(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmExit();
    }
}
