/*
 * Puts loaded items into lesson tab 3 of the dashboard pager and marks mode 3 of the course as
 * loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ProgressLoadedListener implements Consumer<ArrayList<ItemSource>> {

    public final DashboardFragment fragment;
    public final int courseId;

    public ProgressLoadedListener(DashboardFragment fragment, int courseId) {
        this.fragment = fragment;
        this.courseId = courseId;
    }

    @Override
    public void accept(ArrayList<ItemSource> items) {
        // Results that arrive after the dashboard has lost its activity or its pager are dropped,
        // with nothing marked loaded.
        if (fragment.activity == null || fragment.pagerController == null) {
            return;
        }
        AppPrefs.setModeLoaded(fragment.activity, courseId, 3, true);
        ((DashboardPagerAdapter) fragment.pagerController.viewPager.getAdapter()).setLessons(3, items);
    }
}
