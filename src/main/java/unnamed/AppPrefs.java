package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and states, all in one preference file.
 */
public final class AppPrefs {

    public static SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** A remote-config value kept on the device, or null. */
    public static String getConfigString(Context context, String key) {
        return getPreferences(context).getString("config_" + key, null);
    }

    public static int getLanguageId(Context context) {
        return getPreferences(context).getInt("language_id", 1);
    }

    public static int getCurrentTab(Context context) {
        return getPreferences(context).getInt("current_tab", AppUtils.isFirstTabHidden(context) ? 2 : 1);
    }

    public static void setSelectedTab(Context context, int tab) {
        getPreferences(context).edit().putInt("current_tab", tab).apply();
    }

    public static void resetSelectedTabs(Context context) {
        getPreferences(context).edit().remove("current_tab").apply();
    }

    public static void setModeLoaded(Context context, int courseId, int mode, boolean loaded) {
        getPreferences(context).edit().putBoolean("mode_loaded_" + courseId + "_" + mode, loaded).apply();
    }

    public static boolean isProgressSynced(Context context) {
        return getPreferences(context).getBoolean("progress_synced", false);
    }

    public static void initLessonState(Context context) {
        getPreferences(context).edit().remove("lesson_state").apply();
    }

    public static void initReviewState(Context context) {
        getPreferences(context).edit().remove("review_state").apply();
    }

    /** No video files ship with the app, so the image is shown unless this is turned on. */
    public static boolean isVideoEnabled(Context context) {
        return getPreferences(context).getBoolean("video_enabled", false);
    }

    public static void markAskRatingShown(Context context) {
        getPreferences(context).edit().putBoolean("pref_ask_rating_was_show", true).apply();
    }

    public static void setRatingPromptShown(Context context) {
        markAskRatingShown(context);
    }

    public static void setLastChangeTime(int syncType, long time, Context context) {
        getPreferences(context).edit().putLong("last_change_" + syncType, time).apply();
    }

    public static void setSyncFlag(Context context, boolean flag) {
        getPreferences(context).edit().putBoolean("sync_flag", flag).apply();
    }

    /** Opens promo in the promo screen (type 3: from a link); send also asks the server about it. */
    public static void openPromo(int type, PromoActivity activity, String promo, boolean send) {
        activity.codeView.setText(promo);
        if (send) {
            activity.requestPromo(promo);
        }
    }
}
