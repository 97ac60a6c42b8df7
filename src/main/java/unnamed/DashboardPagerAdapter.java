/*
 * Pager adapter with one page per tab id, where each page lists that tab's lessons as inflated
 * rows. setLessons stores a tab's items in a SparseArray keyed by tab id and rebinds only the
 * matching page. TabChangeEvent posts on the EventBus cause the same rebind while the adapter is
 * attached to a RecyclerView. Binding first trims extra rows from the page container, then builds
 * a row for every item.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.activities.MainActivity;
import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DashboardPagerAdapter extends RecyclerView.Adapter<ItemHost> {

    public final MainActivity activity;
    public final ArrayList tabIds;
    public final byte layoutType;
    /**
     * Keyed by tab id, not by position; a tab with no entry binds as an empty page.
     */
    public final SparseArray<ArrayList<ItemSource>> lessons = new SparseArray<>();

    public DashboardPagerAdapter(MainActivity activity, ArrayList tabIds, byte layoutType) {
        this.activity = activity;
        // Copied, so later changes to the caller's list can't shift page positions.
        this.tabIds = new ArrayList(tabIds);
        this.layoutType = layoutType;
    }

    public void setLessons(int tab, ArrayList<ItemSource> items) {
        lessons.put(tab, items);
        notifyTab(tab);
    }

    public void notifyTab(int tab) {
        // Tab ids not in the list are ignored; indexOf boxes the int and compares with equals.
        int position = tabIds.indexOf(tab);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeEvent event) {
        notifyTab(event.tab);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registration follows attachment, so events arrive only while a RecyclerView shows the
        // pages; registering the same adapter twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public ItemHost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHost(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_tab_page, parent, false), layoutType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHost host, int position) {
        int tab = (Integer) tabIds.get(position);
        // A tab with no lessons binds as an empty list, which removes every row.
        ArrayList<ItemSource> items = lessons.get(tab, new ArrayList<>());
        // Removes at index items.size() until the counts match, e.g. 5 rows and 3 items drops the
        // rows at 3 and 4.
        while (host.container.getChildCount() > items.size()) {
            host.container.removeViewAt(items.size());
        }
        ItemConfig config = new ItemConfig();
        // Only tab 3 shows the item type.
        config.showType = tab == 3;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < items.size(); i++) {
            ItemSource source = items.get(i);
            // Each row is inflated anew on every bind; i > 0 is false for the first row only.
            new ItemViewBinder(host, "lesson_" + source.id, source, host.container, i, config, null, null, position, i > 0)
                    .onViewReady(inflater.inflate(R.layout.dashboard_lesson_row, host.container, false));
        }
    }

    @Override
    public int getItemCount() {
        return tabIds.size();
    }
}
