/*
 * Lists level downloads and lets only one level download at a time. downloadingPosition marks the
 * active row, or -1 when none. handleDownload checks the connection, may ask before using mobile
 * data, then starts the shared ContentDownloader and rebinds the row on each progress report; at
 * 100 the level is marked in MediaStatusHelper. cancelDownload resets a row only when it is the
 * active one and the downloader agrees to stop.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {

    public final Context context;
    public final ArrayList<DownloadModel> items;
    public final ContentDownloader downloader = new ContentDownloader();
    /**
     * -1 means idle; any other value is the adapter position whose cancel button is shown.
     */
    public int downloadingPosition = -1;

    public DownloadAdapter(Context context, ArrayList<DownloadModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.download_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadModel item = items.get(position);
        holder.downloadButton.setText(item.title);
        holder.progressBar.setProgress(item.progress);
        holder.cancelButton.setVisibility(position == downloadingPosition ? View.VISIBLE : View.GONE);
        // Both buttons get new listeners on every bind, so a recycled holder never keeps the item
        // of an earlier row.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, item, holder, (byte) 1));
        holder.cancelButton.setOnClickListener(new DownloadClickListener(this, item, holder, (byte) 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean cancelDownload(int id, int position) {
        // Fails for any row other than the active one, or when the downloader can't cancel;
        // progress is reset only after a cancel succeeds.
        if (position != downloadingPosition || !downloader.cancel()) {
            return false;
        }
        items.get(position).progress = 0;
        return true;
    }

    /** Starts the download of level id; askOnMobile asks before using mobile data. */
    public void handleDownload(int id, int position, boolean askOnMobile) {
        // A request made while another download runs is dropped without notice.
        if (downloadingPosition != -1) {
            return;
        }
        int networkType = AppUtils.getConnectionType(context);
        // Connection type 0 shows the no-connection dialog and starts nothing.
        if (networkType == 0) {
            new InfoDialog().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
            return;
        }
        // On type 1 the user is asked first; confirming calls back with askOnMobile false, so the
        // second pass skips the question.
        if (networkType == 1 && askOnMobile) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setListener((d, which) -> handleDownload(id, position, false));
            dialog.show(context.getString(R.string.level_download_on_mobile_data_title), context.getString(R.string.level_download_on_mobile_data_message),
                    context.getString(R.string.level_download_on_mobile_data_button_cancel), context.getString(R.string.level_download_on_mobile_data_button_ok), true);
            return;
        }
        // Claimed before the download starts, so any call made from here on sees a busy adapter.
        downloadingPosition = position;
        DownloadModel item = items.get(position);
        downloader.start(progress -> {
            item.progress = progress;
            // Only 100 frees the slot and records the level with state 0; e.g. progress 40 only
            // redraws the row, while 100 also lets a new download start.
            if (progress == 100) {
                downloadingPosition = -1;
                new MediaStatusHelper(context).setLevelState(AppUtils.getLanguageId(context), id, 0);
            }
            notifyItemChanged(position);
        });
        // Rebinds now, so the cancel button shows before the first progress report.
        notifyItemChanged(position);
    }
}
