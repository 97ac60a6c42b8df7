package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.funeasylearn.chinese_traditional.R;

/**
 * The rating prompt (23): a dialog asking for a rating; yes opens the app's store page. Nothing
 * is shown when the page has left its activity by the time it runs.
 */
public final class RatingPromptTask implements Runnable, DialogInterface.OnClickListener {

    public final Fragment fragment;
    public ConfirmDialog dialog;

    public RatingPromptTask(Fragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        dialog = new ConfirmDialog(fragment.getActivity());
        dialog.setListener(this);
        dialog.show(fragment.getString(R.string.ob_rate_ti), fragment.getString(R.string.ob_rate_me),
                fragment.getString(R.string.ob_rate_no), fragment.getString(R.string.ob_rate_yes), true);
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dialog.context.getPackageName())));
    }
}
