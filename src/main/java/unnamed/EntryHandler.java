/*
 * Moves the dashboard pager to the stored current tab, without animation; a tab id missing from
 * tabIds leaves the pager where it is.
 */
package unnamed;

import com.funeasylearn.activities.MainActivity;

import java.util.ArrayList;

public final class EntryHandler {

    public EntryHandler(MainActivity activity, DashboardPager pager, ArrayList tabIds) {
        // indexOf returns -1 when the stored tab id is not in tabIds.
        int index = tabIds.indexOf(AppPrefs.getCurrentTab(activity));
        if (index >= 0) {
            pager.viewPager.setCurrentItem(index, false);
        }
    }
}
