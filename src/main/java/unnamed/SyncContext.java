/*
 * Immutable bundle of a context, a sync type and the SyncManager that handles it.
 */
package unnamed;

import android.content.Context;

public final class SyncContext {
    public final Context context;
    public final int syncType;
    public final SyncManager syncManager;

    public SyncContext(Context context, int syncType, SyncManager syncManager) {
        this.context = context;
        this.syncType = syncType;
        this.syncManager = syncManager;
    }
}
