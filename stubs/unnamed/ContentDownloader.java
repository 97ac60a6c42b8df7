/*
 * Stand-in for the download of course media from the app's servers, which this build cannot reach:
 * nothing is fetched; start reports progress 20, 40, ... 100 on the main thread, 300 ms apart;
 * getCurrentProgress answers the last one (its flag means nothing here).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ContentDownloader implements Runnable {

    public interface Listener {
        void onProgress(int progress);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Listener listener;
    public int progress;

    public void start(Listener listener) {
        this.listener = listener;
        progress = 0;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 300);
    }

    /** Stops a running download; false when none was running. */
    public boolean cancel() {
        boolean running = listener != null;
        handler.removeCallbacks(this);
        listener = null;
        progress = 0;
        return running;
    }

    public int getCurrentProgress(Context context, boolean reset) {
        return progress;
    }

    @Override
    public void run() {
        Listener l = listener;
        progress += 20;
        if (progress < 100) handler.postDelayed(this, 300); else listener = null;
        l.onProgress(progress);
    }
}
