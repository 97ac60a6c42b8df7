/*
 * Tests of game screens: the rules and exceptions sorting game, fragment navigation in two
 * activities, the streak club screens and the placement screen. Each test resets the database
 * singleton and may seed Media rows. It then starts an activity through start, which takes it to
 * resumed and drains the main looper, and keeps the controller in c so the test can recreate the
 * activity. The helpers card and right read the card at currentIndex and pick the button that
 * answers it: the rule button for type 14, and the exception button for any other type.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.*;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.activities.baseGames.*;
import com.funeasylearn.chinese_traditional.R;

import java.time.LocalDate;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    final Context ctx = RuntimeEnvironment.getApplication();
    ActivityController<? extends AbstractActivity> c;

    @Before
    public void setUp() {
        AppDatabase.instance = null;
    }

    AbstractActivity start(Class<? extends AbstractActivity> type, Intent i) {
        c = Robolectric.buildActivity(type, i.setClass(ctx, type)).setup();
        idleMainLooper();
        return c.get();
    }

    RulesExceptionsGameFragment rulesGame() {
        // Seeds a type 11 row under parent 500 that carries the app's language id, plus three type
        // 14 and three type 16 rows under it. rulesRound expects these six cards to split three
        // and three.
        AppDatabase.getInstance(ctx).getWritableDatabase().execSQL(
                "insert into Media values (600, 500, 11, 'r', ?), (701, 600, 14, 'a1', 0), (702, 600, 14, 'a2', 0),"
                        + " (703, 600, 14, 'a3', 0), (801, 600, 16, 'e1', 0), (802, 600, 16, 'e2', 0), (803, 600, 16, 'e3', 0)",
                new Object[] {AppUtils.getLanguageId(ctx)});
        // Starts game 3 for parent 500 with phonetic "a", which the rule text shows as "/a/".
        return (RulesExceptionsGameFragment) start(RulesActivity.class, new Intent().putExtra("gameID", 3)
                .putExtra("parentMediaId", 500).putExtra("phonetic", "a")).currentFragment;
    }

    static RuleItem card(RulesExceptionsGameFragment g) {
        return (RuleItem) g.gameData.get(g.currentIndex);
    }

    static View right(RulesExceptionsGameFragment g) {
        return card(g).typeId == 14 ? g.ruleButton : g.exceptionButton;
    }

    @Test
    public void rulesRound() {
        var g = rulesGame();
        assertEquals("/a/", "" + ((TextView) g.rootView.findViewById(R.id.rule_txt)).getText());
        for (int i = 0; i < 6; i++) {
            // r is the button that answers the current card, and w is the other one.
            View r = right(g), w = r == g.ruleButton ? g.exceptionButton : g.ruleButton;
            // The easy hint marks the right button as selected before any answer is given.
            g.rootView.findViewById(R.id.easy_hint_btn).performClick();
            assertTrue(r.isSelected());
            // A wrong click changes w's background but leaves currentIndex where it was. Only the
            // right click, after 1000 ms, moves on to the next card.
            w.performClick();
            assertEquals(2131230910, shadowOf(w.getBackground()).getCreatedFromResId());
            assertEquals(i, g.currentIndex);
            r.performClick();
            idleMainLooper(1000);
        }
        // Six right answers split three and three by type, and the last one finishes the activity.
        assertEquals(3, g.correctList.size());
        assertEquals(3, g.exceptionList.size());
        assertEquals(14, ((RuleItem) g.correctList.get(0)).typeId);
        assertEquals(16, ((RuleItem) g.exceptionList.get(0)).typeId);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void skipAndRotation() {
        var g = rulesGame();
        int first = card(g).mediaId;
        g.rootView.findViewById(R.id.easy_hint_btn).performClick();
        // Skipping clears the hint's selection and moves from card 0 to card 1 without recording
        // an answer. The right click that follows then takes the index to 2 and records one
        // answer.
        g.rootView.findViewById(R.id.skip_btn).performClick();
        assertFalse(g.ruleButton.isSelected() || g.exceptionButton.isSelected());
        right(g).performClick();
        assertEquals(2, g.currentIndex);
        assertEquals(1, g.correctList.size() + g.exceptionList.size());
        // slowMode is set just before recreating, so the new fragment shows the slow sound button
        // in place of the normal one.
        g.slowMode = true;
        c.recreate();
        var h = (RulesExceptionsGameFragment) c.get().currentFragment;
        assertEquals(View.INVISIBLE, h.rootView.findViewById(R.id.sound_btn).getVisibility());
        assertEquals(View.VISIBLE, h.rootView.findViewById(R.id.sound_slow_btn).getVisibility());
        assertEquals(2, h.currentIndex);
        // The card order, position and recorded answers all come through the recreation, so card 0
        // keeps its mediaId.
        assertEquals(first, ((RuleItem) h.gameData.get(0)).mediaId);
        assertEquals(1, h.correctList.size() + h.exceptionList.size());
    }

    @Test
    public void wpNavigate() {
        var a = (wpActivity) start(wpActivity.class, new Intent().putExtra("gameID", 5));
        var old = (BaseGameFragment) a.currentFragment;
        // Adds a view to topContainer so that the check below can show that navigateTo empties it.
        a.topContainer.addView(new View(a));
        var next = new RulesExceptionsGameFragment();
        // With false, navigateTo makes next the current fragment at once and clears topContainer.
        // It gives next the gameID argument, 5, and removes the old fragment only after the looper
        // runs for 500 ms.
        old.navigateTo(next, false);
        assertSame(next, a.currentFragment);
        assertEquals(0, a.topContainer.getChildCount());
        assertEquals(5, next.getArguments().getInt("gameID"));
        assertTrue(old.isAdded());
        idleMainLooper(500);
        assertFalse(old.isAdded());
        assertSame(next, a.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments));
        // An alpha of 1 means next is fully shown once the switch has finished.
        assertEquals(1f, next.getView().getAlpha(), 0f);
    }

    @Test
    public void rulesNavigateAndFirstFrameExit() {
        var a = start(RulesActivity.class, new Intent());
        var old = (BaseGameFragment) a.currentFragment;
        var next = new RulesExceptionsGameFragment();
        // With true, the old fragment is gone after a plain idle of the looper.
        old.navigateTo(next, true);
        idleMainLooper();
        assertSame(next, a.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments));
        assertFalse(old.isAdded());

        var top = new RulesExceptionsGameFragment();
        a.getSupportFragmentManager().beginTransaction().add(R.id.FirstFrameContainer, top).commitNow();
        idleMainLooper();
        // Sets a different status bar color so the check can show that exitGame puts back
        // app_background.
        a.getWindow().setStatusBarColor(0xFFFF0000);
        // Exiting the fragment in FirstFrameContainer removes only that fragment and leaves the
        // activity running.
        top.exitGame();
        idleMainLooper(1000);
        assertFalse(top.isAdded());
        assertTrue(next.isAdded());
        assertFalse(a.isFinishing());
        assertEquals(a.getColor(R.color.app_background), a.getWindow().getStatusBarColor());
        // A second exitGame on the removed fragment leaves next in place. Only exitGame on next,
        // in the main container, finishes the activity.
        top.exitGame();
        assertTrue(next.isAdded());
        next.exitGame();
        assertTrue(a.isFinishing());
    }

    @Test
    public void streakClubDateAndContinue() {
        // The unlock day is stored as an epoch day and comes back on screen as month name, day and
        // year.
        AppPrefs.getPreferences(ctx).edit().putLong("streak_unlock_day", LocalDate.of(2024, 3, 5).toEpochDay()).commit();
        var a = start(wpActivity.class, new Intent().putExtra("streakClub", true));
        var v = a.currentFragment.getView();
        assertEquals("March 5, 2024", "" + ((TextView) v.findViewById(R.id.dateTxt)).getText());
        v.findViewById(R.id.continueBtn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void streakClubPendingReward() {
        // With both pending flags set, continue opens the streak screen with argument 39 and does
        // not finish the activity.
        AppPrefs.getPreferences(ctx).edit().putBoolean("streak_pending_reward", true).putBoolean("streak_pending_goal", true).commit();
        var a = start(AbcActivity.class, new Intent().putExtra("streakClub", true));
        a.currentFragment.getView().findViewById(R.id.continueBtn).performClick();
        idleMainLooper();
        assertTrue(a.currentFragment instanceof StreakScreenFragment);
        assertEquals(39, a.currentFragment.getArguments().getInt("screen"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void placementReady() {
        // The placement and splash extras lock the screen to portrait.
        var a = start(AbcActivity.class, new Intent().putExtra("placement", true).putExtra("splash", true));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // Start sets result code 888, launches MainActivity, returns the orientation to USER and
        // finishes the activity.
        a.currentFragment.getView().findViewById(R.id.startLearnButton).performClick();
        assertEquals(888, shadowOf(a).getResultCode());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, a.getRequestedOrientation());
        assertTrue(a.isFinishing());
    }
}
