package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * The progress sync. There is no progress server here: the progress stored on the device is the
 * synced state, so a sync marks the modes loaded and asks the dashboard to reload.
 */
public final class ProgressSyncTask {

    public void syncTab(int tab, int type, Context context) {
        AppPrefs.setModeLoaded(context, AppUtils.getCourseId(context), tab, true);
        postReload(type);
    }

    public void syncAll(Context context, boolean force, int type) {
        AppPrefs.getPreferences(context).edit().putBoolean("progress_synced", true).apply();
        for (int mode = 1; mode <= 3; mode++) {
            AppPrefs.setModeLoaded(context, AppUtils.getCourseId(context), mode, true);
        }
        postReload(type);
        postReload(3);
        SyncServer.fetch(context).addOnSuccessListener(new TaskResultHandler(new SyncContext(context, type, new SyncManager()), (byte) 0));
    }

    public static void postReload(int type) {
        DashboardEvent event = new DashboardEvent(4);
        event.type = type;
        EventBus.getDefault().post(event);
    }
}
