package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Shows the course overview on tab 1; the next loadCourseData may start a new load. */
public final class CourseLoadedListener implements Consumer<ArrayList<ItemSource>> {

    public final DashboardFragment fragment;

    public CourseLoadedListener(DashboardFragment fragment, byte kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ArrayList<ItemSource> items) {
        fragment.courseTask = null;
        if (fragment.pagerController != null) {
            ((DashboardPagerAdapter) fragment.pagerController.viewPager.getAdapter()).setLessons(1, items);
        }
    }
}
