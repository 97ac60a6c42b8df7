/*
 * Click handler for one download row: action 0 cancels the item's download, and any other action
 * passes the item to the adapter's handleDownload.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.funeasylearn.chinese_traditional.R;

public final class DownloadClickListener implements View.OnClickListener {

    public final byte action;
    public final DownloadAdapter adapter;
    public final DownloadModel item;
    public final DownloadViewHolder holder;

    public DownloadClickListener(DownloadAdapter adapter, DownloadModel item, DownloadViewHolder holder, byte action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int id = item.id;
                ProgressBar bar = holder.progressBar;
                // The row is reset only when the adapter reports that the cancel succeeded. Then
                // no position is marked as downloading, the bar returns to 0 with the default
                // download drawable, and the cancel button hides.
                if (adapter.cancelDownload(id,holder.getAbsoluteAdapterPosition())) {
                    adapter.downloadingPosition = -1;
                    bar.setProgress(0);
                    bar.setProgressDrawable(adapter.context.getDrawable(R.drawable.custom_progress_levels_download));
                    holder.cancelButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Action 1 and all other non-zero actions differ only in the boolean passed to
                // handleDownload.
                adapter.handleDownload(item.id,holder.getAbsoluteAdapterPosition(), true);
                break;
            default:
                adapter.handleDownload(item.id,holder.getAbsoluteAdapterPosition(), false);
        }
    }
}
