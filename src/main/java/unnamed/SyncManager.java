/*
 * Uploads data for a sync type and passes a successful result to a TaskResultHandler bound to the
 * context.
 */
package unnamed;

import android.content.Context;

public final class SyncManager {
    public void sync(Context context, int syncType, boolean force) {
        SyncServer.upload(context, syncType, force).addOnSuccessListener(new TaskResultHandler(context, (byte) 7));
    }
}
