/*
 * When run, brings the parent of the fragment's root view to the front of its own parent's drawing
 * order; nothing happens while the fragment has no view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {

    public final Fragment fragment;

    public FragmentRunnable(Fragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        if (view != null) {
            ((View) view.getParent()).bringToFront();
        }
    }
}
