/*
 * Receives the lessons loaded for one course and hands them to the dashboard pager's adapter as
 * the lessons of mode 2, after marking that mode as loaded in preferences.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class LessonsLoadedListener implements Consumer<ArrayList<ItemSource>> {

    public final DashboardFragment fragment;
    public final boolean updateWords;
    public final int courseId;

    public LessonsLoadedListener(DashboardFragment fragment, boolean updateWords, int courseId) {
        this.fragment = fragment;
        this.updateWords = updateWords;
        this.courseId = courseId;
    }

    @Override
    public void accept(ArrayList<ItemSource> items) {
        // The result can arrive after the fragment has lost its activity or its pager; it is then
        // dropped and nothing else runs.
        if (fragment.activity == null || fragment.pagerController == null) {
            return;
        }
        // When updateWords is set, the app cache is cleared before the new lessons are shown.
        if (updateWords) {
            AppUtils.clearCache();
        }
        AppPrefs.setModeLoaded(fragment.activity, courseId, 2, true);
        ((DashboardPagerAdapter) fragment.pagerController.viewPager.getAdapter()).setLessons(2, items);
    }
}
