/*
 * Stats list adapter: each StatsItem's type is its view type, all types share one inflated layout,
 * and binding sets a title per type. Rows are filled only for performance items. setImage hides an
 * image for -1 and shows the resource otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class YouStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList items;

    public YouStatsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return ((StatsItem) items.get(position)).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.stats_item_layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatsItem item = (StatsItem) items.get(position);
        // Types without their own branch, 5 and any unlisted value such as 3, fall through to the
        // activity title.
        int titleRes = item.type == 9 ? R.string.stats_header : item.type == 1 ? R.string.stats_performance
                : item.type == 2 ? R.string.stats_progress : item.type == 4 ? R.string.stats_difficulty : R.string.stats_activity;
        ((TextView) holder.itemView.findViewById(R.id.statsTitle)).setText(titleRes);
        LinearLayout rows = holder.itemView.findViewById(R.id.statsRows);
        // Clearing is required because a recycled holder still carries the rows of the item it
        // last showed; without it, rows would pile up.
        rows.removeAllViews();
        if (item.type == 1) {
            // Performance items must carry PerformanceData in data, or the cast fails.
            for (Object entry : ((PerformanceData) item.data).entries) {
                PerformanceEntry performance = (PerformanceEntry) entry;
                View row = LayoutInflater.from(context).inflate(R.layout.stats_performance_row, rows, false);
                setImage(row.findViewById(R.id.rowBorder), performance.topBorderRes);
                setImage(row.findViewById(R.id.rowIcon), performance.iconRes);
                ((TextView) row.findViewById(R.id.rowTitle)).setText(performance.title);
                rows.addView(row);
            }
        }
    }

    public static void setImage(ImageView view, int resId) {
        // -1 marks no image: the view is set to GONE and its old drawable is left in place, so
        // topBorderRes -1 collapses the border.
        view.setVisibility(resId == -1 ? View.GONE : View.VISIBLE);
        if (resId != -1) {
            view.setImageResource(resId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
