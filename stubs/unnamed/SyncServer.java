/*
 * Stand-in for the progress sync server (not here): it keeps the time of each user's last upload
 * and answers the user's record with it as "last_change" (no record before the first upload).
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public final class SyncServer {

    public static final HashMap<Integer, Long> lastUploads = new HashMap<>();

    public static Task<TaskSnapshot> fetch(Context context) {
        Long last = lastUploads.get(AppUtils.getUserId(context));
        TaskSnapshot record = null;
        if (last != null) {
            record = new TaskSnapshot();
            record.put("last_change", new ChangeTimestamp(last));
        }
        return Tasks.forResult(record);
    }

    public static Task<Void> upload(Context context, int syncType, boolean force) {
        lastUploads.put(AppUtils.getUserId(context), AppUtils.currentTimeMillis());
        return Tasks.forResult(null);
    }
}
