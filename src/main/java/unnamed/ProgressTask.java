/*
 * In the background, saves the lesson and review state strings, flags progress as synced, then
 * queries mode-3 items and hands them to the listener in resultHolder on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class ProgressTask extends AsyncTask<Integer, Void, ArrayList<ItemSource>> {

    public final Context context;
    public final String lessonIds;
    public final String reviewIds;
    public ResultHolder resultHolder;

    public ProgressTask(Context context, String lessonIds, String reviewIds) {
        // The application context keeps the task from holding an activity while it runs.
        this.context = context.getApplicationContext();
        this.lessonIds = lessonIds;
        this.reviewIds = reviewIds;
    }

    @Override
    protected ArrayList<ItemSource> doInBackground(Integer... args) {
        AppPrefs.getPreferences(context).edit().putString("lesson_state", lessonIds).putString("review_state", reviewIds)
                .putBoolean("progress_synced", true).apply();
        // execute needs at least one Integer, because args[0] is passed to the query.
        return LessonsTask.query(context, args[0], 3);
    }

    @Override
    protected void onPostExecute(ArrayList<ItemSource> items) {
        // The holder is set after construction; if it or its listener is missing, the result is
        // dropped.
        if (resultHolder != null && resultHolder.listener != null) {
            resultHolder.listener.accept(items);
        }
    }
}
