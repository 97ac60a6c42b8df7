package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Loads the course's overview rows (mode 1, shown on tab 1) in the background.
 */
public final class CourseTask extends AsyncTask<Void, Void, ArrayList<ItemSource>> {

    public final Context context;
    public ListenerHolder listenerHolder;

    public CourseTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected ArrayList<ItemSource> doInBackground(Void... args) {
        return LessonsTask.query(context, AppUtils.getCourseId(context), 1);
    }

    @Override
    protected void onPostExecute(ArrayList<ItemSource> items) {
        if (listenerHolder != null && listenerHolder.listener != null) {
            listenerHolder.listener.accept(items);
        }
    }
}
