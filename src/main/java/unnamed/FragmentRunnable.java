package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 5: once the screen is laid out, keeps it above the screens below it.
 */
public final class FragmentRunnable implements Runnable {

    public final Fragment fragment;
    public final byte kind;

    public FragmentRunnable(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        if (view != null) {
            ((View) view.getParent()).bringToFront();
        }
    }
}
