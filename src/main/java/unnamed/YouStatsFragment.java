/*
 * Shows the user's statistics as a list of typed StatsItem rows, with a locked layout and a
 * sign-in button while the user is signed out. buildItems fills the shared items list,
 * updateAdapter hands it to a new YouStatsAdapter, and updateLockedState shows or hides the locked
 * overlay. Becoming visible, a configuration change, or a sticky StatsUpdateEvent with code 200
 * runs these steps again. lastLockedState remembers the sign-in state at the last full rebuild, so
 * setMenuVisibility can skip work when that state has not changed. The host activity is reached
 * through a WeakReference and cast to BaseActivity for its sign-in state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouStatsFragment extends Fragment {

    public WeakReference<FragmentActivity> activityRef;
    public RecyclerView recyclerView;
    public ArrayList items = new ArrayList<>();
    public boolean menuVisible = false ;
    public RelativeLayout lockedContainer;
    /**
     * Starts at -1, then holds 1 for signed in or 0 for signed out after each rebuild in
     * setMenuVisibility or onConfigurationChanged. onViewCreated does not set it, so the first
     * visible call always rebuilds.
     */
    public int lastLockedState = -1;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change, only a fragment currently marked visible rebuilds.
        if (menuVisible) {
            buildItems();
            updateAdapter();
            updateLockedState();
            lastLockedState = ((BaseActivity) activityRef.get()).isSignedIn() ? 1 : 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.you_stats_fragment_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before onStart registers is
     * still received at registration. A code other than 200 is ignored, and the locked overlay is
     * not refreshed here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatsUpdateEvent event) {
        if (event != null && event.code == 200) {
            buildItems();
            updateAdapter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("YouStatsFragment");
        super.onViewCreated(v, savedInstanceState);
        activityRef = new WeakReference<>(getActivity());
        recyclerView = v.findViewById(R.id.you_stats_recycle_view);
        lockedContainer = v.findViewById(R.id.lockedContainer);
        buildItems();
        updateLockedState();
        updateAdapter();
        trace.stop();
    }

    public final void updateLockedState() {

        // Signed out: the locked layout is inflated into lockedContainer in place of any earlier
        // one, and its sign-in button is wired. Signed in: the container is emptied and hidden.
        if (!(((BaseActivity) activityRef.get()).isSignedIn())) {
            LayoutInflater inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, then added to lockedContainer after its old children
            // are removed, so only one locked layout is ever inside it.
            View view = inflater.inflate(R.layout.stats_locked_layout, null);
            lockedContainer.removeAllViews();
            lockedContainer.addView(view);
            lockedContainer.setVisibility(View.VISIBLE);

            LinearLayout signInButton = view.findViewById(R.id.locked_sign_in);
            new ClickableView(signInButton, true).setOnClick(new SignInClickAction((byte) 21));
        } else {
            lockedContainer.removeAllViewsInLayout();
            lockedContainer.setVisibility(View.GONE);
        }
    }

    public final void updateAdapter() {
        // The adapter is rebuilt only when the view is attached and the activity is still alive.
        // Each run makes a new layout manager and adapter over the same items list.
        if (this.getView() != null && getView().isAttachedToWindow() && recyclerView != null && activityRef != null && activityRef.get() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            recyclerView.suppressLayout(true);
            recyclerView.setAdapter(new YouStatsAdapter(activityRef.get(), items));
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        this.menuVisible = menuVisibility;
        if (menuVisibility) {
            // If the sign-in state equals the one recorded at the last rebuild, nothing is
            // rebuilt. For example, after a rebuild while signed in (1), becoming visible again
            // while still signed in returns here.
            if (lastLockedState == (((BaseActivity) activityRef.get()).isSignedIn() ? 1 : 0))
                return;
            buildItems();
            updateAdapter();
            updateLockedState();
            lastLockedState = ((BaseActivity) activityRef.get()).isSignedIn() ? 1 : 0;
        }
    }

    public final void buildItems() {
        if (items == null)
            items = new ArrayList<>();
        // When signed out, the method returns before clearing, so items keeps any rows an earlier
        // signed-in build left.
        if (!(((BaseActivity) activityRef.get()).isSignedIn())) {
            return;
        }
        items.clear();
        // Rows are added as types 9; then 1, carrying the performance entries; then 2; then 4,
        // only when showsDifficultyStats allows it; and finally 5.
        items.add(new StatsItem(9));
        PerformanceData performanceData = new PerformanceData();
        performanceData.entries = getPerformanceItems();
        StatsItem performanceItem = new StatsItem();
        performanceItem.type = 1;
        performanceItem.data = performanceData;
        items.add(performanceItem);
        items.add(new StatsItem(2));

        if (AppUtils.showsDifficultyStats(activityRef.get())) {
            items.add(new StatsItem(4));
        }
        items.add(new StatsItem(5));
    }

    /**
     * Builds the performance rows in the order letters, alphabet, words, phrases; letters and
     * alphabet appear only when the language has them. The first entry gets -1 as its top border
     * and each later one gets top_border.
     */
    private ArrayList getPerformanceItems() {
        ArrayList items = new ArrayList();
        if (getContext() == null) {
            return items;
        }

        boolean hasLetters = AppUtils.hasLetters(activityRef.get(), AppUtils.getLanguageId(activityRef.get()));
        boolean hasAlphabet = AppUtils.hasAlphabet(activityRef.get(), AppUtils.getLanguageId(activityRef.get()));

        if (hasLetters) {
            items.add(new PerformanceEntry(0, -1, R.drawable.ic_performance, activityRef.get().getResources().getString(R.string.stats_type_performance_letters)));
        }
        if (hasAlphabet) {
            int topBorderRes = -1;
            if (hasLetters)
                topBorderRes = R.drawable.top_border;
            items.add(new PerformanceEntry(1, topBorderRes, R.drawable.ic_performance, activityRef.get().getResources().getString(R.string.stats_type_performance_alphabet)));
        }

        int topBorderRes = -1;
        // Example: no letters but an alphabet gives alphabet -1 and words top_border; having
        // neither gives words -1, since words is then the first row.
        if (hasLetters || hasAlphabet) {
            topBorderRes = R.drawable.top_border;
        }
        items.add(new PerformanceEntry(2, topBorderRes, R.drawable.ic_performance, activityRef.get().getResources().getString(R.string.stats_type_performance_words)));
        // Phrases always follow words, so they always take top_border, and they are the only entry
        // with -1 as the icon.
        items.add(new PerformanceEntry(3, R.drawable.top_border, -1, activityRef.get().getResources().getString(R.string.stats_type_performance_phrases)));
        return items;
    }

}
