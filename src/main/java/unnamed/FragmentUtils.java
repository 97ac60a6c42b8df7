/*
 * Posts an action to the message queue of the fragment's view; when the fragment has no view, the
 * action is dropped and never runs.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {

    public static void runWhenReady(Fragment fragment, Runnable action) {
        View view = fragment.getView();
        if (view != null) {
            view.post(action);
        }
    }
}
