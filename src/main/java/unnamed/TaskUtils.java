/*
 * Combines a click handler with static readers for daily-task settings. The readers pull from the
 * app preferences or resources and fall back to defaults: a null language code, an empty list or a
 * start time of 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class TaskUtils implements View.OnClickListener {

    public final Object target;

    public TaskUtils(Object target, byte kind) {
        this.target = target;
    }

    /** Kind 5: a found letter of the letter game was pressed; its sound plays again. */
    @Override
    public void onClick(View view) {
        LetterTextViewHolder holder = (LetterTextViewHolder) target;
        // The holder's current binding position picks the item whose id is played.
        holder.adapter.game.soundPlayer.playSound(((LetterItem) holder.adapter.items.get(holder.getBindingAdapterPosition())).id, 0L);
    }

    public static String getLanguageCode(Context context, int languageId) {
        String[] codes = context.getResources().getStringArray(R.array.language_codes);
        // Ids out of range, negative or past the array, return null instead of throwing; for
        // example, id 5 with 5 codes gives null.
        return languageId >= 0 && languageId < codes.length ? codes[languageId] : null;
    }

    public static int getCurrentLanguageId(Context context) {
        return AppPrefs.getLanguageId(context);
    }

    public static String getTargetLanguageCode(Context context) {
        return AppPrefs.getPreferences(context).getString("daily_tasks_language", null);
    }

    public static ArrayList<String> getCompletedItems(Context context) {
        String done = AppPrefs.getPreferences(context).getString("daily_tasks_completed", "");
        // The stored value is a comma-separated list: an empty value yields an empty list, and
        // "a,b" gives [a, b].
        return done.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(done.split(",")));
    }

    public static long getStartTime(Context context) {
        return AppPrefs.getPreferences(context).getLong("daily_tasks_start_time", 0L);
    }
}
