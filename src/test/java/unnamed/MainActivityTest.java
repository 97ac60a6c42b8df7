/*
 * Robolectric tests of MainActivity, using a fresh database, preferences and the event bus. setUp
 * clears the static singletons, the cache and sticky events, and makes AsyncTasks run at once on
 * the calling thread, so loads finish during setup or an idle of the looper. Tests add lessons
 * with lesson, find the learn fragment by its "menu_" tag and bind pager pages by hand through
 * page. They then check rows, tabs, reloads, task cancelling, the You tab and the streak welcome
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Screens started from MainActivity: Learn dashboard, You tab, bottom navigation, streak welcome. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    SharedPreferences prefs;
    /**
     * Holds AsyncTasks that are queued but never run, so leavingCancelsRunningTasks can see them
     * still pending when the activity is destroyed.
     */
    final List<Runnable> background = new ArrayList<>();

    @Before
    public void setUp() {
        AppDatabase.instance = null;
        SubscriptionManager.instance = null;
        AppUtils.clearCache();
        EventBus.getDefault().removeAllStickyEvents();
        // Runnable::run executes each AsyncTask at once on the calling thread.
        // leavingCancelsRunningTasks swaps this for the background list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        prefs = AppPrefs.getPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Mode picks the tab: in these tests, mode 2 rows show on tab 2 and mode 3 rows on tab 3, the
     * review tab. Type sets the height of the row.
     */
    static void lesson(int id, int mode, int type, String title) {
        ContentValues row = new ContentValues();
        row.put("LessonID", id);
        row.put("CourseID", 1);
        row.put("Mode", mode);
        row.put("Type", type);
        row.put("Title", title);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Lessons", null, row);
    }

    static DashboardFragment dashboard(MainActivity activity) {
        return (DashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("menu_" + R.id.dash_menu_learn);
    }

    /** Binds the page of a tab as the pager would and returns its rows' container. */
    static LinearLayout page(DashboardFragment fragment, int tab) {
        DashboardPagerAdapter adapter = (DashboardPagerAdapter) fragment.pagerController.viewPager.getAdapter();
        // The holder is created with the pager's inner RecyclerView as parent. The position bound
        // is the tab's index in tabIds, not the tab id, so a hidden tab shifts the positions of
        // the others.
        ItemHost host = adapter.onCreateViewHolder((RecyclerView) fragment.pagerController.viewPager.getChildAt(0), 0);
        adapter.onBindViewHolder(host, fragment.tabIds.indexOf(tab));
        return host.container;
    }

    @Test
    public void dashboardShowsLessonsOfEachTabSizedByType() {
        lesson(1, 2, -145, "Greetings");
        lesson(2, 2, -146, "Numbers");
        lesson(3, 2, 7, "Food");
        lesson(4, 3, 7, "Review 1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The progress task starts 150 ms after resume and loads the review lessons.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        DashboardFragment fragment = dashboard(activity);
        ViewPager2 pager = activity.findViewById(R.id.basePagerDashboard);
        // Three tabs are shown when the first tab is not hidden.
        assertEquals(3, pager.getAdapter().getItemCount());
        LinearLayout rows = page(fragment, 2);
        assertEquals(3, rows.getChildCount());
        assertEquals("Numbers", ((TextView) rows.getChildAt(1).findViewById(R.id.lessonTitle)).getText().toString());
        // Types -145, -146 and 7 give rows 65, 76 and 106 dp high.
        assertEquals(AppUtils.dpToPx(65), rows.getChildAt(0).getLayoutParams().height);
        assertEquals(AppUtils.dpToPx(76), rows.getChildAt(1).getLayoutParams().height);
        assertEquals(AppUtils.dpToPx(106), rows.getChildAt(2).getLayoutParams().height);
        // The type label shows only on the review tab, and the first row has no divider.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.typeTxt).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.divider).getVisibility());
        LinearLayout review = page(fragment, 3);
        assertEquals(1, review.getChildCount());
        assertEquals(View.VISIBLE, review.getChildAt(0).findViewById(R.id.typeTxt).getVisibility());
        // The progress task ran once; a second start still shows the review rows.
        fragment = dashboard(Robolectric.buildActivity(MainActivity.class).setup().get());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, page(fragment, 3).getChildCount());
    }

    @Test
    public void signedInSyncStoresLastChangeAndClearsFlag() {
        // User 7 is signed in with sync_flag set.
        prefs.edit().putBoolean("signed_in", true).putInt("user_id", 7).putBoolean("sync_flag", true).commit();
        SyncServer.lastUploads.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The first start clears sync_flag and records an upload for user 7, but writes no
        // last_change_2.
        assertFalse(prefs.getBoolean("sync_flag", true));
        assertFalse("no record before the first upload", prefs.contains("last_change_2"));
        long uploaded = SyncServer.lastUploads.get(7);
        // Clearing progress_synced makes the next start store the recorded upload time under
        // last_change_2.
        prefs.edit().putBoolean("progress_synced", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(uploaded, prefs.getLong("last_change_2", 0));
    }

    @Test
    public void hiddenFirstTabLeavesTabsTwoAndThree() {
        prefs.edit().putBoolean("hide_first_tab", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Hiding the first tab leaves tabs 2 and 3, and the current tab becomes 2.
        assertEquals(List.of(2, 3), dashboard(activity).tabIds);
        assertEquals(2, AppPrefs.getCurrentTab(activity));
    }

    @Test
    public void dashboardEventsReloadLessons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DashboardFragment fragment = dashboard(activity);
        // The lesson added after the first load stays off screen until an event reloads the
        // lessons.
        assertEquals(0, page(fragment, 2).getChildCount());
        lesson(5, 2, 7, "Travel");
        DashboardEvent event = new DashboardEvent(4);
        event.type = 5;
        EventBus.getDefault().post(event);
        ShadowLooper.idleMainLooper();
        assertEquals("type 5 only reloads course data", 0, page(fragment, 2).getChildCount());
        // An event of type 2 reloads the lessons, and the new row shows on tab 2.
        event.type = 2;
        EventBus.getDefault().post(event);
        ShadowLooper.idleMainLooper();
        assertEquals(1, page(fragment, 2).getChildCount());
    }

    @Test
    public void subscriptionChangeReloadsAllAndOtherResumesDoNot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        DashboardFragment fragment = dashboard(controller.get());
        lesson(6, 2, 7, "Colors");
        // A plain pause and resume does not reload the lessons, so the lesson added after the
        // first load is not shown.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(0, page(fragment, 2).getChildCount());
        // Once subscribed_1 is set, the next resume records the new state in lastState and
        // reloads, showing the lesson.
        prefs.edit().putBoolean("subscribed_1", true).apply();
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.lastState);
        assertEquals(1, page(fragment, 2).getChildCount());
    }

    @Test
    public void leavingCancelsRunningTasks() {
        // Tasks are only queued, so both are still pending when the activity is torn down.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DashboardFragment fragment = dashboard(controller.get());
        assertFalse(fragment.lessonTask.isCancelled());
        // Destroying the activity cancels the lesson task and the course task.
        controller.pause().stop().destroy();
        assertTrue(fragment.lessonTask.isCancelled());
        assertTrue(fragment.courseTask.isCancelled());
    }

    /**
     * Collects the type of each stats item in order.
     */
    static List<Integer> types(YouStatsFragment fragment) {
        List<Integer> types = new ArrayList<>();
        for (Object item : fragment.items) types.add(((StatsItem) item).type);
        return types;
    }

    @Test
    public void youTabLocksUntilSignInThenShowsStats() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Before sign-in, the You tab hides the dashboard and shows the locked container with a
        // sign-in button.
        activity.findViewById(R.id.dash_menu_you).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.dash_menu_you, activity.selectedMenuId);
        assertTrue(dashboard(activity).isHidden());
        View signIn = activity.findViewById(R.id.locked_sign_in);
        assertNotNull(signIn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lockedContainer).getVisibility());
        signIn.performClick();
        // After sign-in, the recreated activity drops the lock and lists stats of types 9, 1, 2
        // and 5. The adapter has the same four items.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        activity = controller.get();
        YouStatsFragment you = (YouStatsFragment) activity.getSupportFragmentManager().findFragmentByTag("menu_" + R.id.dash_menu_you);
        assertEquals(View.GONE, activity.findViewById(R.id.lockedContainer).getVisibility());
        assertEquals(List.of(9, 1, 2, 5), types(you));
        // Words and phrases always; letters and alphabet only when the language has them.
        assertEquals(2, ((PerformanceData) ((StatsItem) you.items.get(1)).data).entries.size());
        RecyclerView list = activity.findViewById(R.id.you_stats_recycle_view);
        assertEquals(4, list.getAdapter().getItemCount());

        // With difficulty_stats on, an event with value 7 does not change the list, but one with
        // 200 adds type 4 before 5.
        prefs.edit().putBoolean("difficulty_stats", true).apply();
        EventBus.getDefault().postSticky(new StatsUpdateEvent(7));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(9, 1, 2, 5), types(you));
        EventBus.getDefault().postSticky(new StatsUpdateEvent(200));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(9, 1, 2, 4, 5), types(you));
    }

    @Test
    public void performanceRowsFollowTheLanguage() {
        // A Media row of type 1 in language 1 adds a third performance entry.
        ContentValues letters = new ContentValues();
        letters.put("TypeID", 1);
        letters.put("LanguageID", 1);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Media", null, letters);
        prefs.edit().putBoolean("signed_in", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.dash_menu_you).performClick();
        ShadowLooper.idleMainLooper();
        YouStatsFragment you = (YouStatsFragment) activity.getSupportFragmentManager().findFragmentByTag("menu_" + R.id.dash_menu_you);
        ArrayList entries = ((PerformanceData) ((StatsItem) you.items.get(1)).data).entries;
        assertEquals(3, entries.size());
        // The first entry has no top border, given as -1, and the third has no icon.
        assertEquals(-1, ((PerformanceEntry) entries.get(0)).topBorderRes);
        assertEquals(2131232051, ((PerformanceEntry) entries.get(1)).topBorderRes);
        assertEquals(-1, ((PerformanceEntry) entries.get(2)).iconRes);
    }

    @Test
    public void streakWelcomeClosesAndClearsFlagOnlyAfterThreeSeconds() {
        prefs.edit().putBoolean("show_welcome_streak_ui", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StreakWelcomeFragment welcome = (StreakWelcomeFragment) activity.getSupportFragmentManager().findFragmentByTag("streak_welcome");
        assertTrue(activity.streakWelcomeVisible);
        // Showing the welcome screen stores today's day number, so the same day does not show it
        // again.
        assertEquals(AppUtils.currentDay(), prefs.getInt("show_welcome_streak_ui_last_day", 0));
        assertEquals(1, welcome.mediaView.getChildCount());
        // A continue click closes the screen at once but keeps show_welcome_streak_ui, since three
        // seconds have not passed.
        activity.findViewById(R.id.continueBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.streakWelcomeVisible);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("streak_welcome"));
        assertTrue(prefs.getBoolean("show_welcome_streak_ui", false));
        // Shown today already: not again.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.streakWelcomeVisible);

        // Resetting the stored day to 0 makes the welcome screen show again.
        prefs.edit().putInt("show_welcome_streak_ui_last_day", 0).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        welcome = (StreakWelcomeFragment) activity.getSupportFragmentManager().findFragmentByTag("streak_welcome");
        // Moving startTime back 3000 ms makes dismissWelcome treat the screen as shown for three
        // seconds, so it clears the flag.
        welcome.startTime -= 3000;
        welcome.dismissWelcome();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("show_welcome_streak_ui", true));
    }
}
