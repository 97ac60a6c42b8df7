/*
 * A multi-role value whose code picks its behaviour. The static constants use codes 0 to 2 and
 * print their text. The context constructor uses code 5 and stores the current language key. parse
 * and parseError let an instance act as a response parser that stores an error message.
 * getDailyTaskState uses text in a shared-preferences key, so parsing an error on the same
 * instance changes which record it reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefixStatus implements ResponseParser
{
    public static final PrefixStatus ENABLED = new PrefixStatus("ENABLED", (byte) 0);
    public static final PrefixStatus DISABLED = new PrefixStatus("DISABLED", (byte) 0);
    public static final PrefixStatus DESTROYED = new PrefixStatus("DESTROYED", (byte) 0);
    public static final PrefixStatus TINK_1 = new PrefixStatus("TINK", (byte) 1);
    public static final PrefixStatus NO_PREFIX_1 = new PrefixStatus("NO_PREFIX", (byte) 1);
    public static final PrefixStatus TINK_2 = new PrefixStatus("TINK", (byte) 2);
    public static final PrefixStatus CRUNCHY_2 = new PrefixStatus("CRUNCHY", (byte) 2);
    public static final PrefixStatus LEGACY_2 = new PrefixStatus("LEGACY", (byte) 2);
    public static final PrefixStatus NO_PREFIX_2 = new PrefixStatus("NO_PREFIX", (byte) 2);
    /**
     * Codes 0, 1 and 2 make toString return text; any other code falls back to Object's identity
     * string.
     */
    public final byte code;
    public String text;

    public PrefixStatus(String s, byte kind)
    {
        code = kind;
        text = s;
    }

    public PrefixStatus(byte kind)
    {
        code = kind;
    }

    public PrefixStatus(Context context)
    {
        code = 5;
        PreferencesUtils.init(context);
        text = PreferencesUtils.getLanguageKey(context);
        AppUtils.prepareContext(context);
        AppUtils.refreshStatus();
    }

    /**
     * Returns an empty list when daily tasks are not shown. Otherwise it holds a type 1 entry
     * followed by the type 6 daily-task entry.
     */
    public static ArrayList buildMenuItems(Context context, boolean flag)
    {
        AppUtils.refreshStatus();
        AppUtils.checkAppType(context, 2);
        AppUtils.checkAppType(context, 3);
        ArrayList list = new ArrayList<>();
        if (AppUtils.shouldShowDailyTasks(context))
        {
            list.add(new MenuItem(1, null, null, 0, -1, false, 0));
            String languageCode = TaskUtils.getLanguageCode(context, TaskUtils.getCurrentLanguageId(context));
            String targetLanguageCode = TaskUtils.getTargetLanguageCode(context);
            float progress;
            // progress counts only when both language codes match, out of six items
            if (languageCode != null && targetLanguageCode != null && languageCode.equalsIgnoreCase(targetLanguageCode))
            {
                // Dividing the integer size by a float gives a fraction; for example, 4 items
                // gives 0.666, which becomes 66 after the percent cast below.
                progress = TaskUtils.getCompletedItems(context).size() / 6F;
            } else
            {
                progress = 0.0F;
            }
            // Status is 1 with no start time and no progress, 2 with no start time but some
            // progress, and 3 once a start time exists. For example, 3 items and start time 0 give
            // status 2 and 50 percent.
            list.add(new MenuItem(6, context.getResources().getString(R.string.y_t_a_it_ch_de), AppUtils.getMenuExtras(true), R.drawable.ic_daily_tasks,
                    TaskUtils.getStartTime(context) == 0L ? progress == 0.0F ? 1 : 2 : 3, !flag, (int) (progress * 100F)));
        }
        return list;
    }

    /**
     * appendKey joins i and text with the underscore separators, then j is appended. With no
     * context or no saved entry, the result has category, subcategory and appId at 0. Valid JSON
     * gives the parsed state. Malformed JSON, or a missing or non-numeric required field, returns
     * null.
     */
    public final DailyTaskState getDailyTaskState(int i, Context context, int j)
    {
        SharedPreferences sharedpreferences = context != null ? context.getSharedPreferences("languages_daily_tasks", Context.MODE_PRIVATE)
                : null;
        StringBuilder stringbuilder = new StringBuilder();
        ListUtils.appendKey(i, text, "_", "_", stringbuilder);
        String saved = sharedpreferences != null ? sharedpreferences.getString(stringbuilder.append(j).toString(), "") : "";
        DailyTaskState state = new DailyTaskState();
        state.category = 0;
        state.subcategory = 0;
        state.appId = 0;
        Log.e("lvenkrvujernk", "" + saved);
        if (saved != null && !saved.isEmpty())
        {
            try
            {
                JSONObject object = new JSONObject(saved);
                int category = state.category = object.getInt("category");
                state.subcategory = object.getInt("subcategory");
                state.appId = object.getInt("appId");
                if (!object.isNull("levels"))
                {
                    object.getString("levels");
                }
                // These reads keep no value, yet a failing getInt still returns null below. day is
                // required only for a nonzero category, and state is required for every record.
                if (category != 0)
                {
                    object.getInt("day");
                }
                object.getInt("state");
                if (!object.isNull("progress"))
                {
                    object.getDouble("progress");
                }
                if (!object.isNull("locked"))
                {
                    object.getBoolean("locked");
                }
                // spec is optional, and each of its fields is copied only when present and
                // non-null; otherwise the DailyTaskState defaults stay.
                if (!object.isNull("spec"))
                {
                    JSONObject spec = object.getJSONObject("spec");
                    if (!spec.isNull("topic"))
                    {
                        state.topic = spec.getInt("topic");
                    }
                    if (!spec.isNull("subtopic"))
                    {
                        state.subtopic = spec.getInt("subtopic");
                    }
                    if (!spec.isNull("forgotten"))
                    {
                        state.forgotten = spec.getInt("forgotten");
                    }
                    if (!spec.isNull("time"))
                    {
                        state.time = spec.getInt("time");
                    }
                    if (!spec.isNull("value"))
                    {
                        spec.getDouble("value");
                    }
                    if (!spec.isNull("units"))
                    {
                        spec.getInt("units");
                        return state;
                    }
                }
            }
            catch (JSONException jsonexception)
            {
                Logger.logException(jsonexception);
                return null;
            }
        }
        return state;
    }

    /**
     * The error entry is read as text and parsed again as JSON. code must be numeric although its
     * value is dropped, and message replaces text.
     */
    public final void parseError(String s) throws ResponseParseException
    {
        try
        {
            String error = new JSONObject(s).getString("error");
            JSONObject object = new JSONObject(error);
            object.getInt("code");
            text = object.getString("message");
            return;
        }
        catch (JSONException | NullPointerException exception)
        {
            Log.e("pz8", "Failed to parse error for string [" + s + "] with exception: " + exception.getMessage());
            // Both failure types are rethrown as ResponseParseException carrying the input, so
            // callers handle a single exception type.
            throw new ResponseParseException(StringUtils.concat(']', "Failed to parse error for string [", s), exception);
        }
    }

    @Override
    public final String toString()
    {
        switch (code)
        {
        case 0:
            return text;
        case 1:
            return text;
        case 2:
            return text;
        default:
            return super.toString();
        }
    }

    /**
     * Returns this same instance, now holding the parsed message, rather than a new parser.
     */
    @Override
    public final ResponseParser parse(String s) throws ResponseParseException
    {
        parseError(s);
        return this;
    }
}
