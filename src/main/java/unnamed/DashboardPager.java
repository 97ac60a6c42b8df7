/*
 * Holder for the dashboard's ViewPager2, read through viewPager.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DashboardPager {

    public final ViewPager2 viewPager;

    public DashboardPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
