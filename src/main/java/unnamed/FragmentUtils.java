package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentUtils {

    /** Runs the action after the fragment's view is laid out; nothing without a view. */
    public static void runWhenReady(Fragment fragment, Runnable action) {
        View view = fragment.getView();
        if (view != null) {
            view.post(action);
        }
    }
}
