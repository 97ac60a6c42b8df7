/*
 * Runnable that removes one fragment from an activity's support fragment manager when it runs.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentRemoveAction implements Runnable {

    public FragmentActivity activity;
    public Fragment fragment;

    public FragmentRemoveAction(FragmentActivity activity, Fragment fragment, View view, byte kind) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit would throw; the removal can then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
