package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

/** Keeps the current tab and its menu id in step with the pager. */
public final class DashboardPageCallback extends ViewPager2.OnPageChangeCallback {

    public final DashboardFragment fragment;
    public final byte kind;

    public DashboardPageCallback(DashboardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        int tab = (Integer) fragment.tabIds.get(position);
        AppPrefs.setSelectedTab(fragment.activity, tab);
        EventBus.getDefault().post(new MenuSelectEvent(47 + tab));
    }
}
