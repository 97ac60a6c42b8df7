/*
 * Runs the learn dashboard: a ViewPager2 over tab ids 2 and 3, plus 1 unless the first tab is
 * hidden, and background tasks that load course data, lessons (mode 2), review lessons (mode 3)
 * and progress. The fragment takes part on the default EventBus between onViewCreated/onStart and
 * onDestroyView. It reacts to DashboardEvent and sends tab and menu events. Each task field holds
 * the latest task: lesson and review loads cancel a running predecessor, the course task is
 * created only once, and onDestroyView cancels everything still running. The subscription state is
 * compared on every resume to trigger a full refresh.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardFragment extends Fragment {

    public View rootView;
    public FragmentActivity activity;
    /**
     * Cleared by reloadData. While it is still true, onResume does not post the tab refresh event.
     */
    public boolean firstLoad = true;
    /**
     * Tab ids in page order, rebuilt by populateTabIds. refreshTabs compares its size before and
     * after the rebuild.
     */
    public final ArrayList tabIds=new ArrayList<>();
    public DashboardPager pagerController;
    /**
     * Latest task for each mode. A new load replaces the field after cancelling a running task.
     */
    public LessonsTask lessonTask, reviewTask;
    public ProgressTask progressTask;
    public CourseTask courseTask;
    /**
     * Subscription state at the last check. onResume compares against it to detect a change.
     */
    public boolean lastState;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dashboard_fragment_base_learn, container, false);
        activity = getActivity();
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace(DashboardFragment.class.getSimpleName());
        super.onViewCreated(view, savedInstanceState);
        // onStart registers as well, and registering the same subscriber twice throws in EventBus,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        populateTabIds();
        setupPager(view);
        // Baseline for the subscription comparison made in onResume.
        lastState = SubscriptionManager.getInstance(activity).isSubscribed(AppUtils.getCourseId(activity));
        trace.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_dashboard_learn");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // Runs DashboardRunnable kind 0 150 ms after resume.
        new Handler().postDelayed(new DashboardRunnable(this, (byte) 0), 150);
        boolean value = SubscriptionManager.getInstance(activity).isSubscribed(AppUtils.getCourseId(activity));
        // A subscription change asks for a full refresh of the current tab. Without a change, and
        // only after the first load, the current tab gets the lighter code-101 refresh.
        if (lastState != value) {
            lastState = value;
            EventBus.getDefault().post(new DashboardEvent(AppPrefs.getCurrentTab(activity), true));// subscription state changed
        } else if (!firstLoad) {
            EventBus.getDefault().post(new TabChangeEvent(AppPrefs.getCurrentTab(activity), 101));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DashboardEvent event) {

        // Delivered on the main thread, and null events are ignored.
        if (event != null) {

            ArrayList tabs = event.tabs;
            int type = event.type;
            byte action = event.action;

            switch (action) {
                case 1:

                    // Full reset: clears the tab selection and sends code 101 for tabs 1, 2 and 3.
                    // A logged-in user with a non-zero id has modes 1 to 3 marked unloaded and the
                    // current tab synced. Anyone else reloads lessons locally with updateWords
                    // set.
                    AppPrefs.resetSelectedTabs(activity);
                    EventBus.getDefault().post(new TabChangeEvent(1, 101));
                    EventBus.getDefault().post(new TabChangeEvent(2, 101));
                    TabEventHelper.postTabEvent(3, 101, EventBus.getDefault());
                    int courseId = AppUtils.getCourseId(activity);
                    if (((BaseActivity) activity).isLoggedIn() && AppUtils.getUserId(activity) != 0) {
                        AppPrefs.setModeLoaded(activity, courseId, 1, false);
                        AppPrefs.setModeLoaded(activity, courseId, 2, false);
                        AppPrefs.setModeLoaded(activity, courseId, 3, false);
                        new ProgressSyncTask().syncTab(AppPrefs.getCurrentTab(activity), 2, activity);
                    } else {
                        loadLessons(courseId, null, true);
                    }

                    // Requires a MainActivity host. The delayed DashboardRunnable kind 1 is
                    // skipped while the "you" menu is selected.
                    if (((MainActivity) activity).selectedMenuId != R.id.dash_menu_you) {
                        new Handler().postDelayed(new DashboardRunnable(this, (byte) 1), 150);
                    }
                    loadCourseData();
                    break;
                case 2:
                    // Selects tab 1 and notifies only that tab.
                    AppPrefs.setSelectedTab(activity, 1);
                    TabEventHelper.postTabEvent(1, 101, EventBus.getDefault());
                    break;
                case 3:
                    // Same tab reset and notifications as action 1, without any data reload.
                    AppPrefs.resetSelectedTabs(activity);

                    EventBus.getDefault().post(new TabChangeEvent(1, 101));
                    EventBus.getDefault().post(new TabChangeEvent(2, 101));
                    TabEventHelper.postTabEvent(3, 101, EventBus.getDefault());
                    break;
                case 4:
                    // Course data always loads here. Type 2 then reloads lessons with the event's
                    // tabs and updateWords, type 3 reloads review lessons, and type 1 selects tab
                    // 1. Any other type only loads course data.
                    loadCourseData();
                    if (type == 2) {
                        loadLessons(AppUtils.getCourseId(activity), tabs, event.updateWords);
                    }
                    if (type == 3) {
                        loadReviewLessons(tabs);
                    }
                    if (type == 1) {
                        AppPrefs.setSelectedTab(activity, 1);
                        TabEventHelper.postTabEvent(1, 101, EventBus.getDefault());
                        break;
                    }
            }
        }
    }

    /**
     * Does nothing before the pager exists. A change in tab count rebuilds the whole pager, for
     * example 3 tabs dropping to 2 when the first tab becomes hidden. With the same count, only a
     * new EntryHandler is attached to the existing pager.
     */
    public final void refreshTabs() {
        if (pagerController != null) {
            int oldCounts = 0;
            if (tabIds != null) {
                oldCounts = tabIds.size();
            }
            populateTabIds();
            if (oldCounts != tabIds.size()) {
                setupPager(rootView);
            } else {
                new EntryHandler((MainActivity) activity, pagerController, tabIds);
            }
        }
    }

    /**
     * This class never clears courseTask, so later calls do nothing once a task exists. The
     * listener (kind 20) is placed in the task's holder, which is created if the task has none.
     */
    public final void loadCourseData() {
        if (courseTask == null) {
            courseTask = new CourseTask(activity);
            CourseLoadedListener listener = new CourseLoadedListener(this, (byte) 20);
            ListenerHolder holder = courseTask.listenerHolder;
            if (holder == null) {
                holder = new ListenerHolder((byte) 9);
                courseTask.listenerHolder = holder;
            }
            holder.listener = listener;
            courseTask.execute();
        }
    }

    public final void loadLessons(final int courseId, final ArrayList tabs, final boolean updateWords) {
        // cancel(true) on a running task keeps its result from being delivered after the newer
        // request, so the latest call wins.
        if (lessonTask != null && lessonTask.getStatus() == AsyncTask.Status.RUNNING) {
            lessonTask.cancel(true);
        }
        lessonTask = new LessonsTask(activity, tabs);

        // The listener carries updateWords and courseId through to the result of this load.
        LessonsLoadedListener listener = new LessonsLoadedListener(this, updateWords, courseId);
        CallbackHolder holder = lessonTask.callbackHolder;
        if (holder == null) {
            holder = new CallbackHolder((byte) 25, false);
            lessonTask.callbackHolder = holder;
        }
        holder.callback = listener;
        // Arguments are the course and mode 2, the same pair whose loaded flag reloadData and
        // action 1 clear.
        lessonTask.execute(courseId, 2);
    }

    public final void loadReviewLessons(final ArrayList tabs) {
        // The course id is read from app state here rather than passed in. Otherwise this follows
        // the same cancel-and-replace pattern as loadLessons, with mode 3.
        final int courseId = AppUtils.getCourseId(activity);
        if (reviewTask != null && reviewTask.getStatus() == AsyncTask.Status.RUNNING) {
            reviewTask.cancel(true);
        }
        reviewTask = new LessonsTask(activity, tabs);
        ProgressLoadedListener listener = new ProgressLoadedListener(this, courseId);
        CallbackHolder holder = reviewTask.callbackHolder;
        if (holder == null) {
            holder = new CallbackHolder((byte) 25, false);
            reviewTask.callbackHolder = holder;
        }
        holder.callback = listener;
        reviewTask.execute(courseId, 3);
    }

    /**
     * Produces [2, 3] when the first tab is hidden and [1, 2, 3] otherwise.
     */
    public final void populateTabIds() {
        if (tabIds != null) {
            tabIds.clear();
        }
        if (!AppUtils.isFirstTabHidden(activity)) {
            tabIds.add(1);
        }
        tabIds.add(2);
        tabIds.add(3);
    }

    public final void setupPager(View rootView) {
        final ArrayList tabIds = this.tabIds;
        if (rootView != null) {
            try {
                // Current tab 1, 2 or 3 maps to menu event 48, 49 or 50, and any other value posts
                // nothing.
                int currentTab = AppPrefs.getCurrentTab(activity);
                if (currentTab == 1) {
                    EventBus.getDefault().post(new MenuSelectEvent(48));
                } else if (currentTab == 2) {
                    EventBus.getDefault().post(new MenuSelectEvent(49));
                } else if (currentTab == 3) {
                    EventBus.getDefault().post(new MenuSelectEvent(50));
                }

                ViewPager2 pager = rootView.findViewById(R.id.basePagerDashboard);
                // With at most three pages, a limit of 2 keeps every page alive.
                pager.setOffscreenPageLimit(2);

                DashboardPagerAdapter adapter= new DashboardPagerAdapter(((MainActivity) this.activity), tabIds, (byte) 1);

                // Replaces any earlier controller. The page callback is registered before the
                // adapter is set.
                pagerController= new DashboardPager(pager);

                pager.registerOnPageChangeCallback(new DashboardPageCallback(this, (byte) 2));
                pagerController.viewPager.setAdapter(adapter);

                new EntryHandler(((MainActivity) this.activity), pagerController, tabIds);
                // Data loads only after the pager is in place.
                reloadData();
            } catch (IllegalStateException e) {
                if (activity != null) {
                    int tabNumbers = 4;
                    for (int tab = 1; tab < tabNumbers; tab++) {
                        if (tab != AppPrefs.getCurrentTab(activity)) {
                            new Handler().postDelayed(new TabRetryRunnable(this, tab, (byte) 1), 500 * tab);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // DashboardRunnable kind 2 runs 150 ms after a configuration change.
        new Handler().postDelayed(new DashboardRunnable(this, (byte) 2), 150);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Does nothing once progress is synced. Otherwise it resets lesson and review state and the
     * cache, then starts a progress task with the lesson id strings for modes 2 and 3. A task that
     * is already running is left alone rather than cancelled.
     */
    public final void startProgressTask() {
        if (!AppPrefs.isProgressSynced(activity)){
            AppPrefs.initLessonState(activity);
            AppPrefs.initReviewState(activity);
            AppUtils.clearCache();
            int courseId = AppUtils.getCourseId(activity);
            String fLS = AppUtils.getLessonIds(activity, 2);
            String mLS = AppUtils.getLessonIds(activity, 3);
            if (progressTask == null || progressTask.getStatus() != AsyncTask.Status.RUNNING) {
                progressTask = new ProgressTask(activity, fLS, mLS);
                ProgressLoadedListener listener = new ProgressLoadedListener(this, courseId);
                ResultHolder holder = progressTask.resultHolder;
                if (holder == null) {
                    holder = new ResultHolder((byte) 21);
                    progressTask.resultHolder = holder;
                }
                holder.listener = listener;
                progressTask.execute(courseId);
            }
        }
    }

    /**
     * Course data and review lessons always load. A logged-in user with a non-zero id has modes 1
     * to 3 marked unloaded, then syncs only the current tab once progress is synced, or everything
     * otherwise. Anyone else reloads lessons locally. Clearing firstLoad lets later resumes post
     * tab refreshes.
     */
    public final void reloadData() {
        loadCourseData();
        loadReviewLessons(null);
        int courseId = AppUtils.getCourseId(activity);//get current course id
        if (((BaseActivity) activity).isLoggedIn() && AppUtils.getUserId(activity) != 0) {
            int currentTab = AppPrefs.getCurrentTab(activity);
            AppPrefs.setModeLoaded(activity, courseId, 1, false);
            AppPrefs.setModeLoaded(activity, courseId, 2, false);
            AppPrefs.setModeLoaded(activity, courseId, 3, false);
            if (AppPrefs.isProgressSynced(activity)) {
                new ProgressSyncTask().syncTab(currentTab, 2, activity);
            } else {
                new ProgressSyncTask().syncAll(activity, false,2);
            }
        } else {
            loadLessons(courseId, null, true);
        }
        firstLoad=false;
    }

    @Override
    public final void onDestroyView() {// stop all running tasks
        // Unregistering first stops events from reaching a fragment whose view is gone. Then every
        // task still running is cancelled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (lessonTask != null && lessonTask.getStatus() == AsyncTask.Status.RUNNING) {
            lessonTask.cancel(true);
        }
        if (reviewTask != null && reviewTask.getStatus() == AsyncTask.Status.RUNNING) {
            reviewTask.cancel(true);
        }

        if (progressTask != null && progressTask.getStatus() == AsyncTask.Status.RUNNING) {
            progressTask.cancel(true);
        }

        if (courseTask != null && courseTask.getStatus() == AsyncTask.Status.RUNNING) {
            courseTask.cancel(true);
        }
        super.onDestroyView();
    }

}
