package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Kind 15: once the old game's view has faded out, its fragment is removed. */
public final class FragmentRemoveAction implements Runnable {

    public final byte kind;
    public FragmentActivity activity;
    public Fragment fragment;

    public FragmentRemoveAction(FragmentActivity activity, Fragment fragment, View view, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
