/*
 * Static helpers that read ids and switches from AppPrefs with fixed defaults, query the app
 * database for lesson ids and media counts, and wrap configuration, time, connectivity and
 * fragment calls. Lesson id lists are cached per mode in one static map shared by all callers
 * until clearCache or refreshStatus empties it. appContext is set only by prepareContext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;

/**
 * Static helpers of the app: course and user ids, screen animations, time, connection type and
 * small view helpers.
 */
public final class AppUtils {

    /** Lesson ids per mode, read from the app database once until clearCache. */
    public static final HashMap<Integer, String> lessonIdsCache = new HashMap<>();
    /**
     * The application context, null until prepareContext runs.
     */
    public static Context appContext;

    /**
     * The getters here return a fixed default when their key is absent: course 1, user 0, signed
     * out, first tab shown.
     */
    public static int getCourseId(Context context) {
        return AppPrefs.getPreferences(context).getInt("course_id", 1);
    }

    public static int getLanguageId(Context context) {
        return AppPrefs.getLanguageId(context);
    }

    public static int getUserId(Context context) {
        return AppPrefs.getPreferences(context).getInt("user_id", 0);
    }

    public static boolean isUserLoggedIn(Context context) {
        return AppPrefs.getPreferences(context).getBoolean("signed_in", false);
    }

    public static boolean isFirstTabHidden(Context context) {
        return AppPrefs.getPreferences(context).getBoolean("hide_first_tab", false);
    }

    public static boolean showsDifficultyStats(Context context) {
        return AppPrefs.getPreferences(context).getBoolean("difficulty_stats", false);
    }

    /** Comma-separated ids of the course's lessons of one mode. */
    public static String getLessonIds(Context context, int mode) {
        // The cache key is the mode alone, so the ids stay those of the course first read until
        // clearCache or refreshStatus empties the map.
        String ids = lessonIdsCache.get(mode);
        if (ids == null) {
            Cursor cursor = AppDatabase.getInstance(context).rawQuery("select group_concat(LessonID) from Lessons where CourseID = ? and Mode = ?",
                    new String[] {String.valueOf(getCourseId(context)), String.valueOf(mode)});
            // group_concat joins with commas and returns null when no lesson matches, which is
            // stored as "". For example, lessons 4 and 7 give "4,7".
            ids = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
            cursor.close();
            lessonIdsCache.put(mode, ids);
        }
        return ids;
    }

    public static void clearCache() {
        lessonIdsCache.clear();
    }

    public static void prepareContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void refreshStatus() {
        clearCache();
    }

    /** Whether the course has lessons of the given mode. */
    public static boolean checkAppType(Context context, int mode) {
        // An empty list from getLessonIds means no lessons of that mode.
        return !getLessonIds(context, mode).isEmpty();
    }

    public static boolean shouldShowDailyTasks(Context context) {
        return AppPrefs.getPreferences(context).getBoolean("show_daily_tasks", true);
    }

    public static Bundle getMenuExtras(boolean showArrow) {
        Bundle extras = new Bundle();
        extras.putBoolean("arrow", showArrow);
        return extras;
    }

    /** Letters are Media rows of TypeID 1, alphabet rules rows of TypeID 11, of the language. */
    public static boolean hasLetters(Context context, int languageId) {
        return countMedia(context, languageId, 1) > 0;
    }

    public static boolean hasAlphabet(Context context, int languageId) {
        return countMedia(context, languageId, 11) > 0;
    }

    /**
     * Counts the Media rows with the given language and type; a result without a first row counts
     * 0.
     */
    private static int countMedia(Context context, int languageId, int typeId) {
        Cursor cursor = AppDatabase.getInstance(context).rawQuery("select count(*) from Media where LanguageID = ? and TypeID = ?",
                new String[] {String.valueOf(languageId), String.valueOf(typeId)});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    public static boolean isRtlLanguage(Context context, int languageId) {
        String code = TaskUtils.getLanguageCode(context, languageId);
        // A language without a code gives false; otherwise the locale's layout direction decides.
        return code != null && TextUtils.getLayoutDirectionFromLocale(new Locale(code)) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Mirrors a direction-bearing view, such as a back arrow, for right-to-left layouts. */
    public static void applyDirection(Activity activity, View view) {
        // -1 flips the view horizontally and 1 resets it, so a later call after a direction change
        // undoes an earlier flip.
        view.setScaleX(activity.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1F : 1F);
    }

    /** 1 in portrait, 2 in landscape. */
    public static Integer getScreenMode(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density; for example, 16 dp at density 2.5 gives 40 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Days since the epoch, today. */
    public static int currentDay() {
        // LocalDate.now uses the default time zone, so the value changes at local midnight; the
        // epoch day is 0 and the next day 1.
        return (int) LocalDate.now().toEpochDay();
    }

    public static String formatDate(Context context, LocalDate date, String pattern) {
        // The first configured locale supplies localized names such as months.
        return DateTimeFormatter.ofPattern(pattern, context.getResources().getConfiguration().getLocales().get(0)).format(date);
    }

    /** 0 without a network, 1 on mobile data, 2 otherwise. */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities mean no usable active network, reported as 0.
        if (capabilities == null) {
            return 0;
        }
        // Any network with a cellular transport counts as mobile data, and Wi-Fi and the rest give
        // 2.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 2;
    }

    /** Games opened outside a lesson have no game id. */
    public static boolean isStandaloneGame(int gameId) {
        // For example, 0 and -1 are standalone and 3 is not.
        return gameId <= 0;
    }

    public static int openEnterAnimation(Context context) {
        // Opening slides the new screen in from the left while the old one fades out; closing,
        // below, fades in and slides out to the right.
        return android.R.anim.slide_in_left;
    }

    public static int openExitAnimation(Context context) {
        return android.R.anim.fade_out;
    }

    public static int closeEnterAnimation(Context context) {
        return android.R.anim.fade_in;
    }

    public static int closeExitAnimation(Context context) {
        return android.R.anim.slide_out_right;
    }

    public static void closeFragment(FragmentActivity activity, Fragment fragment) {
        // Allowing state loss lets the removal run after the state was saved, but such a removal
        // may not be kept across recreation.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showPhoneme(Context context, TextView view, long soundId) {
        // Only reveals the view and leaves its text as set.
        view.setVisibility(View.VISIBLE);
    }
}
