/*
 * Submit handler for an illustration report: sends the app id, the illustration id and the typed
 * comment. Only when the send reports success does it mark the activity as having a reported
 * illustration and go back to the first report.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class SubmitAction implements View.OnClickListener {

    public final ReportIllustrationFragment fragment;
    public final TextView commentEdit;

    public SubmitAction(ReportIllustrationFragment fragment, TextView commentEdit, byte kind) {
        this.fragment = fragment;
        this.commentEdit = commentEdit;
    }

    @Override
    public void onClick(View v) {
        if (ReportServer.send(fragment.appId, fragment.description.illustrationId, commentEdit.getText().toString())) {
            ((ReportActivity) fragment.requireActivity()).illustrationReported = true;
            fragment.returnToFirstReport();
        }
    }
}
