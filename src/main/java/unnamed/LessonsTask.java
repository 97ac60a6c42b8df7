/*
 * Loads the lessons of one course and mode from the Lessons table on a background thread, then
 * passes them on the main thread to the callback in callbackHolder, if one is set. query can also
 * be called directly from any thread.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class LessonsTask extends AsyncTask<Integer, Void, ArrayList<ItemSource>> {

    public final Context context;
    public final ArrayList tabs;
    public CallbackHolder callbackHolder;

    public LessonsTask(Context context, ArrayList tabs) {
        // The application context is kept so that a running task does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.tabs = tabs;
    }

    public static ArrayList<ItemSource> query(Context context, int courseId, int mode) {
        ArrayList<ItemSource> items = new ArrayList<>();
        // The values are bound as ? arguments and the rows come ordered by LessonID; with no
        // matching rows the list is empty, never null.
        Cursor cursor = AppDatabase.getInstance(context).rawQuery("select LessonID, Type, Title from Lessons where CourseID = ? and Mode = ? order by LessonID",
                new String[] {String.valueOf(courseId), String.valueOf(mode)});
        while (cursor.moveToNext()) {
            items.add(new ItemSource(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    @Override
    protected ArrayList<ItemSource> doInBackground(Integer... args) {
        // Callers must execute with two arguments, course id then mode, as in execute(12, 2);
        // passing fewer throws ArrayIndexOutOfBoundsException.
        return query(context, args[0], args[1]);
    }

    @Override
    protected void onPostExecute(ArrayList<ItemSource> items) {
        // callbackHolder is read only when the result arrives, so it can be set or cleared after
        // execute; if the holder or its callback is null, the items are discarded.
        if (callbackHolder != null && callbackHolder.callback != null) {
            callbackHolder.callback.accept(items);
        }
    }
}
