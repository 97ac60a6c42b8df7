/*
 * Holds one row of a tabbed list whose layout has a tab_container. bindItem fills a given item
 * view with the source's title and shows or removes its divider.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class ItemHost extends RecyclerView.ViewHolder {

    public final int layoutType;
    public final LinearLayout container;

    public ItemHost(View view, int layoutType) {
        super(view);
        this.layoutType = layoutType;
        // findViewById returns null when the inflated layout has no tab_container view.
        container = view.findViewById(R.id.tab_container);
    }

    public void bindItem(View anchor, View view, ItemConfig config, ItemSource source, ArrayList extras, int position, int index, boolean showDivider) {
        ((TextView) view.findViewById(R.id.lessonTitle)).setText(source.title);
        // GONE frees the divider's space in the layout, whereas INVISIBLE would keep that space.
        view.findViewById(R.id.divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
