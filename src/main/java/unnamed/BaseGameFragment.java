/*
 * Base for game screens that records which game it belongs to and which container holds it, then
 * moves to another screen or closes itself by branching on the type of the host activity.
 * onViewCreated sets gameId and inFirstFrame, and exitGame and navigateTo read them later, so both
 * methods depend on the view having been created. For the three game activities, the work is
 * handed to the activity or done through its support fragment manager and its currentFragment
 * field. Any other host gets plain parent-manager transactions. Commits are asynchronous; only the
 * wpActivity cross-fade path forces them through with executePendingTransactions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.funeasylearn.activities.baseGames.AbcActivity;
import com.funeasylearn.activities.baseGames.RulesActivity;
import com.funeasylearn.activities.baseGames.wpActivity;
import com.funeasylearn.chinese_traditional.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseGameFragment extends Fragment {

    /**
     * Stays -1 when the fragment has no arguments bundle. On the wpActivity path of navigateTo it
     * is copied into the next screen's arguments.
     */
    public int gameId = -1;
    /**
     * True when the fragment sits in FirstFrameContainer. exitGame picks its branch from this
     * flag, and the fallback of navigateTo picks its target container from it.
     */
    public boolean inFirstFrame = false;

    /**
     * On each resume, logs a screen_view analytics event and then hands a ScreenAction to
     * FragmentUtils.runWhenReady.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_video_ad");
        analytics.logEvent("screen_view", bundle);
        FragmentUtils.runWhenReady(this, new ScreenAction(this, (byte) 12));
    }

    /**
     * Reads the game id and checks the host container each time the view is created, so both
     * values stay correct for a recreated fragment.
     */
    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without gameID sets 0,
            // not -1.
            gameId = args.getInt("gameID");
        }

        // getId() is the id of the container the fragment was added with, so only a fragment
        // placed in FirstFrameContainer counts as first frame.
        inFirstFrame = getId() == R.id.FirstFrameContainer;
    }

    public void exitGame() {

        // In the first frame, whatever fragment currently fills that container is removed, not
        // necessarily this one. The window bar color is then reset to app_background. A detached
        // fragment takes the other path, where it does nothing.
        if (inFirstFrame && getActivity() != null) {

            Fragment fragment =
                    getParentFragmentManager()
                            .findFragmentById(R.id.FirstFrameContainer);

            // Removal is skipped when the container is empty. The color reset still runs.
            if (fragment != null && getActivity() != null) {

                FragmentManager fragmentManager =
                        getParentFragmentManager();

                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();

                transaction.setCustomAnimations(
                        AppUtils.closeEnterAnimation(getActivity()),
                        AppUtils.closeExitAnimation(getActivity()),
                        0,
                        0
                );

                transaction.remove(fragment);
                transaction.commit();
            }

            SystemBars.setColor(
                    getActivity().getWindow(),
                    getActivity().getColor(R.color.app_background)
            );

        } else {

            // Outside the first frame, each known game activity closes the game itself. Any other
            // host that still has the fragment added removes it directly, with state loss allowed
            // so the removal also works after onSaveInstanceState.
            if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).closeCurrentGame();

            } else if (getActivity() instanceof wpActivity) {
                ((wpActivity) getActivity()).closeCurrentGame();

            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).closeCurrentGame();

            } else if (isAdded()) {

                FragmentManager fragmentManager =
                        getParentFragmentManager();

                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();

                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Shows the next game screen in the host. allowBack matters only on the wpActivity path; the
     * RulesActivity and AbcActivity paths always replace with open animations, and only the
     * fallback adds a back stack entry.
     */
    public final void navigateTo(BaseGameFragment fragment,
                                 boolean allowBack) {

        // RulesActivity
        if (getActivity() instanceof RulesActivity) {

            RulesActivity activity =
                    (RulesActivity) getActivity();

            // The activity's currentFragment is set before the commit, so it already names the new
            // screen while the transaction is still pending.
            activity.currentFragment = fragment;

            FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();

            FragmentTransaction transaction =
                    fragmentManager.beginTransaction();

            transaction.setCustomAnimations(
                    AppUtils.openEnterAnimation(activity),
                    AppUtils.openExitAnimation(activity),
                    0,
                    0
            );

            // The tag is the fully qualified class name, so two screens of the same class carry
            // the same tag.
            transaction.replace(
                    R.id.mainContentFragments,
                    fragment,
                    fragment.getClass().getName()
            );

            transaction.commitAllowingStateLoss();

        }

        // AbcActivity
        else if (getActivity() instanceof AbcActivity) {

            AbcActivity activity =
                    (AbcActivity) getActivity();

            activity.currentFragment = fragment;

            FragmentManager fragmentManager =
                    activity.getSupportFragmentManager();

            FragmentTransaction transaction =
                    fragmentManager.beginTransaction();

            transaction.setCustomAnimations(
                    AppUtils.openEnterAnimation(activity),
                    AppUtils.openExitAnimation(activity),
                    0,
                    0
            );

            transaction.replace(
                    R.id.mainContentFragments,
                    fragment,
                    fragment.getClass().getName()
            );

            transaction.commitAllowingStateLoss();

        }

        // wpActivity
        else if (getActivity() instanceof wpActivity) {

            wpActivity activity =
                    (wpActivity) getActivity();

            // Views left in the activity's topContainer are dropped before the switch;
            // removeAllViewsInLayout does not request a layout pass by itself.
            activity.topContainer.removeAllViewsInLayout();

            // Games that AppUtils.isStandaloneGame reports as standalone skip the
            // GameStateEvent(3) broadcast.
            if (!AppUtils.isStandaloneGame(gameId)) {
                EventBus.getDefault().post(new GameStateEvent(3));
            }

            // The next screen receives this screen's gameId as its gameID argument, replacing any
            // arguments it had, so its own onViewCreated reads the same id.
            Bundle args = new Bundle();
            args.putInt("gameID", gameId);

            activity.currentFragment = fragment;
            fragment.setArguments(args);

            if (allowBack) {

                FragmentManager fragmentManager =
                        activity.getSupportFragmentManager();

                FragmentTransaction transaction =
                        fragmentManager.beginTransaction();

                transaction.setCustomAnimations(
                        AppUtils.openEnterAnimation(activity),
                        AppUtils.openExitAnimation(activity),
                        0,
                        0
                );

                // The tag here is game_ plus the activity's currentGameId, not the class name used
                // on the other two activity paths.
                transaction.replace(
                        R.id.mainContentFragments,
                        activity.currentFragment,
                        "game_" + activity.currentGameId
                );

                transaction.commitAllowingStateLoss();

            } else {

                // Without back navigation, a screen that still has a view is cross-faded out
                // instead of replaced. Without an old view there is nothing to fade.
                Fragment existingFragment =
                        activity
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.mainContentFragments);

                if (existingFragment != null
                        && existingFragment.getView() != null) {

                    FragmentManager fragmentManager =
                            activity.getSupportFragmentManager();

                    FragmentTransaction transaction =
                            fragmentManager.beginTransaction();

                    // add rather than replace keeps the old fragment and its view in the container
                    // while the fade runs.
                    transaction.add(
                            R.id.mainContentFragments,
                            activity.currentFragment,
                            "game_" + activity.currentGameId
                    );

                    transaction.commitAllowingStateLoss();

                    FragmentManager manager =
                            activity.getSupportFragmentManager();

                    // Flushing the pending add creates the new fragment's view now, so getView()
                    // below returns it before the animation starts.
                    manager.executePendingTransactions();

                    View oldView =
                            existingFragment.getView();

                    View newView =
                            activity.currentFragment.getView();

                    if (newView != null) {
                        // The new view starts transparent and on top, then fades in over 150 ms
                        // while the old view fades out over the same 150 ms.
                        newView.setAlpha(0f);
                        newView.bringToFront();

                        newView.animate()
                                .alpha(1f)
                                .setDuration(150)
                                .start();
                    }

                    if (oldView != null) {

                        // The old fragment is removed only after its fade ends, through the
                        // FragmentRemoveAction end action.
                        oldView.animate()
                                .alpha(0f)
                                .setDuration(150)
                                .withEndAction(new FragmentRemoveAction(activity, existingFragment, oldView, (byte) 15))
                                .start();
                    }

                } else {

                    FragmentManager fragmentManager =
                            activity.getSupportFragmentManager();

                    FragmentTransaction transaction =
                            fragmentManager.beginTransaction();

                    // With no old view to fade, a plain replace without animations is used.
                    transaction.replace(
                            R.id.mainContentFragments,
                            activity.currentFragment,
                            "game_" + activity.currentGameId
                    );

                    transaction.commitAllowingStateLoss();
                }
            }

        }

        // Fallback normal fragment
        else if (isAdded()) {

            FragmentManager fragmentManager =
                    getParentFragmentManager();

            FragmentTransaction transaction =
                    fragmentManager.beginTransaction();

            // The fallback stays in this fragment's own area: first-frame fragments replace within
            // FirstFrameContainer, and all others go to popup_menu_container.
            transaction.replace(
                    inFirstFrame
                            ? R.id.FirstFrameContainer
                            : R.id.popup_menu_container,
                    fragment,
                    null
            );

            // The back stack entry is named after the new fragment's simple class name. This path
            // sets no arguments on the new fragment.
            transaction.addToBackStack(
                    fragment.getClass().getSimpleName()
            );

            transaction.commitAllowingStateLoss();
        }
    }
}
