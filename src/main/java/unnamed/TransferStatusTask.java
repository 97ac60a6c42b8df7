/*
 * Runnable that updates a TransferView according to mode: 0 refreshes item progress and shows the
 * idle message, 1 starts the transfer, and any other value shows the progress view and the
 * in-progress message.
 */
package unnamed;

import android.view.View;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class TransferStatusTask implements Runnable {

    public final byte mode;
    public final TransferView target;

    public TransferStatusTask(TransferView transferView, byte mode) {
        this.mode = mode;
        this.target = transferView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (target.adapter != null) {

                    // Walks a copy of the items, so changes that update makes to adapter.items do
                    // not disturb this loop.
                    ArrayList<TransferItem> itemsCopy = new ArrayList<>(target.adapter.items);
                    for (TransferItem item : itemsCopy) {
                        // Items with status 1 are reset to 0 progress only when their type is 2.
                        // Items with status 2 take the current progress from the downloader. Items
                        // with any other status are left alone.
                        if (item.status == 1) {
                            if(item.type == 2) {
                                item.setProgress(0);
                                target.adapter.update(item);
                            }
                        } else if (item.status == 2) {
                            item.setProgress(target.downloader.getCurrentProgress(target.getContext(), false));
                            target.adapter.update(item);
                        }
                    }
                }

                // The progress view is hidden only if it is currently visible, and the default
                // branch shows it only if it is currently gone, so an INVISIBLE view stays
                // unchanged in both branches.
                if (target.progressView != null && target.progressView.getVisibility() == View.VISIBLE) {
                    target.progressView.setVisibility(View.GONE);
                }

                if (target.messageView != null) target.messageView.setText(target.getResources().getString(R.string.transfer_message));
                target.refresh();
                break;

            case 1:
                target.start(target.getContext());
                break;
            default:
                if (target.progressView != null && target.progressView.getVisibility() == View.GONE) {
                    target.progressView.setVisibility(View.VISIBLE);
                }
                if (target.messageView != null) target.messageView.setText(target.getResources().getString(R.string.transfer_message_in_progress));
                target.refresh();
                break;
        }
    }
}
