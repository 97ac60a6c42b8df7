package unnamed;

import android.os.Bundle;
import android.view.View;

import com.funeasylearn.activities.baseGames.AbcActivity;
import com.funeasylearn.activities.baseGames.RulesActivity;
import com.funeasylearn.activities.baseGames.wpActivity;
import com.funeasylearn.chinese_traditional.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base for game screens. It reads the game id from arguments and provides exit and navigation for
 * each kind of host activity.
 */
public abstract class BaseGameFragment extends h13 {

    public int gameId = -1;
    public boolean inFirstFrame = false;

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_video_ad");
        analytics.logEvent("screen_view", bundle);
        FragmentTasks.post(this, new ScreenAction(this, (byte) 12));
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // gameId stays -1 when no arguments were given.
            gameId = args.getInt("gameID");
        }

        // Whether this fragment sits in FirstFrameContainer decides which path exitGame and
        // navigateTo take.
        inFirstFrame = getId() == R.id.FirstFrameContainer;
    }

    public void exitGame() {

        // In the first frame, whatever fragment currently fills that container is removed, not
        // necessarily this one. The window bar color is then reset to app_background.
        if (inFirstFrame) {

            h13 fragment =
                    getParentFragmentManager()
                            .C(R.id.FirstFrameContainer);

            // Removal is skipped when the container is empty or the fragment is detached. The
            // color reset still runs.
            if (fragment != null && getActivity() != null) {

                j23 fragmentManager =
                        getParentFragmentManager();

                j23 manager =
                        fragmentManager;

                u30 transaction =
                        TransactionFactory.create(manager, fragmentManager);

                transaction.k(
                        AppUtils.closeEnterAnimation(getActivity()),
                        AppUtils.closeExitAnimation(getActivity()),
                        0,
                        0
                );

                transaction.i(fragment);
                transaction.e(false);
            }

            SystemBars.setColor(
                    getActivity().getWindow(),
                    getActivity().getColor(R.color.app_background)
            );

        } else {

            // Known host activities close the game themselves. Otherwise this fragment removes
            // itself, but only while it is added.
            if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).closeCurrentGame();

            } else if (getActivity() instanceof wpActivity) {
                ((wpActivity) getActivity()).closeCurrentGame();

            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).closeCurrentGame();

            } else if (isAdded()) {

                j23 fragmentManager =
                        getParentFragmentManager();

                fragmentManager.S();

                u30 transaction =
                        new u30(fragmentManager);

                transaction.i(this);
                transaction.e(true);
            }
        }
    }

    /**
     * Shows the given fragment in place of the current one. The host's currentFragment is set
     * first so that it always points to the newest game screen.
     */
    public final void navigateTo(BaseGameFragment fragment,
                                 boolean allowBack) {

        // RulesActivity
        if (getActivity() instanceof RulesActivity) {

            RulesActivity activity =
                    (RulesActivity) getActivity();

            activity.currentFragment = fragment;

            j23 fragmentManager =
                    activity.getSupportFragmentManager();

            j23 manager =
                    fragmentManager;

            u30 transaction =
                    TransactionFactory.create(manager, fragmentManager);

            transaction.k(
                    AppUtils.openEnterAnimation(activity),
                    AppUtils.openExitAnimation(activity),
                    0,
                    0
            );

            transaction.j(
                    R.id.mainContentFragments,
                    fragment,
                    fragment.getClass().getName()
            );

            transaction.e(true);

        }

        // AbcActivity
        else if (getActivity() instanceof AbcActivity) {

            AbcActivity activity =
                    (AbcActivity) getActivity();

            activity.currentFragment = fragment;

            j23 fragmentManager =
                    activity.getSupportFragmentManager();

            j23 manager =
                    fragmentManager;

            u30 transaction =
                    TransactionFactory.create(manager, fragmentManager);

            transaction.k(
                    AppUtils.openEnterAnimation(activity),
                    AppUtils.openExitAnimation(activity),
                    0,
                    0
            );

            transaction.j(
                    R.id.mainContentFragments,
                    fragment,
                    fragment.getClass().getName()
            );

            transaction.e(true);

        }

        // wpActivity
        else if (getActivity() instanceof wpActivity) {

            wpActivity activity =
                    (wpActivity) getActivity();

            int gameIdValue = gameId;

            // Before switching, the top container is cleared. GameStateEvent(3) is posted unless
            // the game is standalone.
            activity.topContainer.removeAllViewsInLayout();

            if (!AppUtils.isStandaloneGame(gameIdValue)) {
                cd2.b().f(new GameStateEvent(3));
            }

            Bundle args = new Bundle();
            // The new fragment inherits this gameId through its arguments and reads it back in
            // onViewCreated.
            args.putInt("gameID", gameIdValue);

            activity.currentFragment = fragment;
            // Arguments must be set before the transaction commits.
            fragment.setArguments(args);

            // With back allowed, this is a plain replace with open animations, tagged "game_" plus
            // the current game id.
            if (allowBack) {

                j23 fragmentManager =
                        activity.getSupportFragmentManager();

                u30 transaction =
                        TransactionFactory.create(fragmentManager, fragmentManager);

                transaction.k(
                        AppUtils.openEnterAnimation(activity),
                        AppUtils.openExitAnimation(activity),
                        0,
                        0
                );

                transaction.j(
                        R.id.mainContentFragments,
                        activity.currentFragment,
                        "game_" + activity.currentGameId
                );

                transaction.e(true);

            } else {

                // Without back, an existing view is cross-faded. The new view starts transparent
                // and fades in over 150 ms while the old one fades out. FragmentRemoveAction runs
                // only when the old fade ends.
                h13 existingFragment =
                        activity
                                .getSupportFragmentManager()
                                .C(R.id.mainContentFragments);

                if (existingFragment != null
                        && existingFragment.getView() != null) {

                    j23 fragmentManager =
                            activity.getSupportFragmentManager();

                    u30 transaction =
                            TransactionFactory.create(fragmentManager, fragmentManager);

                    transaction.f(
                            R.id.mainContentFragments,
                            activity.currentFragment,
                            "game_" + activity.currentGameId,
                            1
                    );

                    transaction.e(true);

                    j23 manager =
                            activity.getSupportFragmentManager();

                    manager.z(true);
                    manager.E();

                    View oldView =
                            existingFragment.getView();

                    View newView =
                            activity.currentFragment.getView();

                    // If the new view is not yet present, it is shown without a fade.
                    if (newView != null) {
                        newView.setAlpha(0f);
                        newView.bringToFront();

                        newView.animate()
                                .alpha(1f)
                                .setDuration(150)
                                .start();
                    }

                    if (oldView != null) {

                        oldView.animate()
                                .alpha(0f)
                                .setDuration(150)
                                .withEndAction(new FragmentRemoveAction(activity, existingFragment, oldView, (byte) 15))
                                .start();
                    }

                } else {

                    // When there is no old view to fade, the fragment is replaced without
                    // animation.
                    j23 fragmentManager =
                            activity.getSupportFragmentManager();

                    j23 manager =
                            fragmentManager;

                    u30 transaction =
                            TransactionFactory.create(manager, fragmentManager);

                    transaction.j(
                            R.id.mainContentFragments,
                            activity.currentFragment,
                            "game_" + activity.currentGameId
                    );

                    transaction.e(true);
                }
            }

        }

        // Fallback normal fragment
        else if (isAdded()) {

            j23 fragmentManager =
                    getParentFragmentManager();

            j23 manager =
                    fragmentManager;

            u30 transaction =
                    TransactionFactory.create(manager, fragmentManager);

            // Fallback for other hosts. The fragment goes into FirstFrameContainer when this one
            // sits there, otherwise into popup_menu_container.
            transaction.j(
                    inFirstFrame
                            ? R.id.FirstFrameContainer
                            : R.id.popup_menu_container,
                    fragment,
                    null
            );

            transaction.c(
                    fragment.getClass().getSimpleName()
            );

            transaction.e(true);
        }
    }
}
