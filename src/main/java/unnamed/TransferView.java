/*
 * Transfer list view: after inflation it finds its progress bar, message view and list, binds the
 * adapter, and queues status tasks: kind 0 at once and kind 1 when start is pressed. start moves
 * waiting items to transferring, starts the downloader with this view as listener and queues kind
 * 2. refresh redraws the bar from the downloader and the list.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class TransferView extends LinearLayout implements ContentDownloader.Listener {

    public final Adapter adapter = new Adapter(getContext(), new ArrayList<>());
    public final ContentDownloader downloader = new ContentDownloader();
    public ProgressBar progressView;
    public TextView messageView;

    public TransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressView = findViewById(R.id.transfer_progress);
        messageView = findViewById(R.id.transfer_message);
        ((ListView) findViewById(R.id.transfer_list)).setAdapter(adapter);
        findViewById(R.id.transfer_start).setOnClickListener(v -> post(new TransferStatusTask(this, (byte) 1)));
        // post defers the first status task until the view is attached and this callback has
        // returned.
        post(new TransferStatusTask(this, (byte) 0));
    }

    public void refresh() {
        progressView.setProgress(downloader.getCurrentProgress(getContext(), false));
        adapter.notifyDataSetChanged();
    }

    public void start(Context context) {
        for (TransferItem item : adapter.items) {
            // Only waiting items change; items already transferring keep their status.
            if (item.status == 1) item.status = 2;
        }
        downloader.start(this);
        post(new TransferStatusTask(this, (byte) 2));
    }

    @Override
    public void onProgress(int progress) {
        // post runs the task on the UI thread, so reports from any thread are handled there. For
        // example, 40 queues kind 2, while 100 or more queues kind 0.
        post(new TransferStatusTask(this, (byte) (progress < 100 ? 2 : 0)));
    }

    public static final class Adapter extends ArrayAdapter<TransferItem> {

        public final ArrayList<TransferItem> items;

        public Adapter(Context context, ArrayList<TransferItem> items) {
            super(context, android.R.layout.simple_list_item_1, items);
            this.items = items;
        }

        public void update(TransferItem item) {
            notifyDataSetChanged();
        }
    }
}
