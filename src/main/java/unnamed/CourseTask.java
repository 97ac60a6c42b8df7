/*
 * Loads the course's lessons in the background and delivers them on the main thread to whatever
 * listener is set when loading ends.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class CourseTask extends AsyncTask<Void, Void, ArrayList<ItemSource>> {

    public final Context context;
    public ListenerHolder listenerHolder;

    public CourseTask(Context context) {
        // The application context keeps the task from holding an activity while it runs.
        this.context = context.getApplicationContext();
    }

    @Override
    protected ArrayList<ItemSource> doInBackground(Void... args) {
        // The course id is read when the task runs, not when it is created.
        return LessonsTask.query(context, AppUtils.getCourseId(context), 1);
    }

    @Override
    protected void onPostExecute(ArrayList<ItemSource> items) {
        // Holder and listener are read after the load, so one set while the task runs still gets
        // the result; with neither set the items are dropped.
        if (listenerHolder != null && listenerHolder.listener != null) {
            listenerHolder.listener.accept(items);
        }
    }
}
