/*
 * Stand-in for the progress sync server (not here): every upload is accepted at once.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SyncServer {
    public static Task<Void> upload(Context context, int syncType, boolean force) {
        return Tasks.forResult(null);
    }
}
