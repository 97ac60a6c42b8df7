package unnamed;

import android.content.Context;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Daily-task helpers: language codes and the saved progress of today's tasks.
 */
public final class TaskUtils {

    /** Code of a language id: index in the language_codes array, or null. */
    public static String getLanguageCode(Context context, int languageId) {
        String[] codes = context.getResources().getStringArray(R.array.language_codes);
        return languageId >= 0 && languageId < codes.length ? codes[languageId] : null;
    }

    public static int getCurrentLanguageId(Context context) {
        return AppPrefs.getLanguageId(context);
    }

    /** The language the daily tasks were made for. */
    public static String getTargetLanguageCode(Context context) {
        return AppPrefs.getPreferences(context).getString("daily_tasks_language", null);
    }

    public static ArrayList<String> getCompletedItems(Context context) {
        String done = AppPrefs.getPreferences(context).getString("daily_tasks_completed", "");
        return done.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(done.split(",")));
    }

    public static long getStartTime(Context context) {
        return AppPrefs.getPreferences(context).getLong("daily_tasks_start_time", 0L);
    }
}
