package unnamed;

import android.view.View;
import android.widget.TextView;

import com.funeasylearn.chinese_traditional.R;

/**
 * Submit of the illustration report (11): sends the comment to the report server; once it is
 * taken the report screen closes, else the user is told and the comment stays.
 */
public final class SubmitAction implements View.OnClickListener {

    public final ReportIllustrationFragment fragment;
    public final TextView commentEdit;
    public final byte kind;

    public SubmitAction(ReportIllustrationFragment fragment, TextView commentEdit, byte kind) {
        this.fragment = fragment;
        this.commentEdit = commentEdit;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (ReportServer.send(fragment.appId, fragment.description.illustrationId, commentEdit.getText().toString())) {
            ((ReportActivity) fragment.requireActivity()).illustrationReported = true;
            fragment.returnToFirstReport();
        } else {
            AppUtils.showMessage(v.getContext(), fragment.getString(R.string.rep_fail));
        }
    }
}
