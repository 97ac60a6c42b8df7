/*
 * Hosts one game screen in mainContentFragments. On a fresh start the screen is chosen from the
 * intent extras; after recreation the restored one is looked up. System bar insets are handed to
 * an ActionHandler as padding. Callers leave through openMain, closeCurrentGame or
 * continueAfterStreak, or replace the screen with a streak screen through openScreen, and
 * currentFragment tracks the fragment last placed in the container.
 */
package com.funeasylearn.activities.baseGames;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;

import unnamed.ActionHandler;
import unnamed.AnswerFragment;
import unnamed.AppUtils;
import unnamed.BarInsets;
import unnamed.LetterGame;
import unnamed.PlacementReadyFragment;
import unnamed.RulesExceptionsGameFragment;
import unnamed.StreakClubUnlockedFragment;
import unnamed.StreakScreenFragment;

/**
 * Base of the game activities. The intent extras pick the first screen: "placement" shows the
 * placement ready screen, "streakClub" the streak club screen, otherwise the game of "gameID".
 * The extras are passed on as the fragment's arguments.
 */
public abstract class AbstractActivity extends FragmentActivity {

    public ViewGroup rootLayout;
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);
        rootLayout = findViewById(R.id.rootLayout);
        // On each inset dispatch the four bar edges go to ActionHandler kind 1, and the insets are
        // returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            new ActionHandler(this, (byte) 1).applyPadding(new BarInsets(bars.left, bars.top, bars.right, bars.bottom));
            return insets;
        });
        // The fragment manager restores the old screen itself, so it is only looked up here;
        // adding it again would put a second screen in the container.
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
            return;
        }
        // Without extras an empty bundle is used, so both flags read false and gameID reads 0.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Checked in order: placement beats streakClub, which beats the game id. For example,
        // gameID 10 with neither flag gives AnswerFragment, and an id matching neither game gives
        // RulesExceptionsGameFragment.
        currentFragment = extras.getBoolean("placement") ? new PlacementReadyFragment()
                : extras.getBoolean("streakClub") ? new StreakClubUnlockedFragment()
                : extras.getInt("gameID") == LetterGame.GAME_ID ? new LetterGame()
                : extras.getInt("gameID") == AnswerFragment.GAME_ID ? new AnswerFragment() : new RulesExceptionsGameFragment();
        currentFragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mainContentFragments, currentFragment, "game_" + extras.getInt("gameID")).commit();
    }

    public void openMain() {
        // Finishing after the start removes the game from the task, so back on the main screen
        // does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void closeCurrentGame() {
        finish();
    }

    public void continueAfterStreak() {
        closeCurrentGame();
    }

    /** Shows the goal (38) or reward (39) screen over the current one. */
    public void openScreen(int screen, Bundle args) {
        // The key is written into the caller's bundle, which then becomes the new fragment's
        // arguments.
        args.putInt("screen", screen);
        currentFragment = new StreakScreenFragment();
        currentFragment.setArguments(args);
        // replace removes the current screen without a back stack entry, so back does not bring
        // the earlier screen back.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AppUtils.openEnterAnimation(this), AppUtils.openExitAnimation(this), 0, 0)
                .replace(R.id.mainContentFragments, currentFragment, null).commitAllowingStateLoss();
    }
}
