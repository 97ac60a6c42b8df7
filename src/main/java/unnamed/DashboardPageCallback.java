/*
 * On each page change, saves the selected tab id and posts a menu event for that tab.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

public final class DashboardPageCallback extends ViewPager2.OnPageChangeCallback {

    public final DashboardFragment fragment;

    public DashboardPageCallback(DashboardFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to a tab id; tabIds must hold Integers or the cast fails.
        int tab = (Integer) fragment.tabIds.get(position);
        AppPrefs.setSelectedTab(fragment.activity, tab);
        // The event code is the tab id plus 47, e.g. tab 2 posts 49.
        EventBus.getDefault().post(new MenuSelectEvent(47 + tab));
    }
}
