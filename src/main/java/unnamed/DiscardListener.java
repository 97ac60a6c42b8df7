/*
 * Dialog button listener that sends its ReportIllustrationFragment back to the first report,
 * whatever button was pressed; the kind byte is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public final class DiscardListener implements DialogInterface.OnClickListener {

    public final ReportIllustrationFragment fragment;

    public DiscardListener(ReportIllustrationFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.returnToFirstReport();
    }
}
