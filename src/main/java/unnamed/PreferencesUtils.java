/*
 * Caches the code of the chosen language once, at init, and records the time of the latest user
 * interaction in the app preferences.
 */
package unnamed;

import android.content.Context;

public final class PreferencesUtils {

    public static String languageKey;

    public static void init(Context context) {
        languageKey = TaskUtils.getLanguageCode(context, AppPrefs.getLanguageId(context));
    }

    public static String getLanguageKey(Context context) {
        // Returns the value cached by init, or null before init has run; the context is not read.
        return languageKey;
    }

    public static void registerInteraction(Context context) {
        AppPrefs.getPreferences(context).edit().putLong("last_interaction", AppUtils.currentTimeMillis()).apply();
    }
}
