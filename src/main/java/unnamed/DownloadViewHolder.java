/*
 * Row holder that looks up the progress bar, download button and cancel view once, so binding does
 * no view search.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;
    public final Button downloadButton;
    /**
     * A plain View, since only its visibility and click listener are set.
     */
    public final View cancelButton;

    public DownloadViewHolder(View view) {
        super(view);
        // If an id is missing from the row layout the field is null and binding throws.
        progressBar = view.findViewById(R.id.download_progress);
        downloadButton = view.findViewById(R.id.download_button);
        cancelButton = view.findViewById(R.id.download_cancel);
    }
}
