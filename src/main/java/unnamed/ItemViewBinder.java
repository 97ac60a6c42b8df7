/*
 * Callback that places a freshly created item view into a LinearLayout at a fixed index, replacing
 * any child already there. It sizes the view by the source type, then hands it to the host to bind
 * its content with the data captured in the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.funeasylearn.chinese_traditional.R;

import java.util.ArrayList;

public final class ItemViewBinder implements ViewCallback {

    public final ItemHost host;
    public final String tag;
    public final ItemSource source;
    public final LinearLayout container;
    public final int index;
    public final ItemConfig config;
    public final View anchor;
    public final ArrayList extras;
    public final int position;
    public final boolean showDivider;

    public ItemViewBinder(ItemHost host, String tag, ItemSource source, LinearLayout container, int index, ItemConfig config, View anchor, ArrayList extras, int position, boolean showDivider) {
        this.host = host;
        this.tag = tag;
        this.source = source;
        this.container = container;
        this.index = index;
        this.config = config;
        this.anchor = anchor;
        this.extras = extras;
        this.position = position;
        this.showDivider = showDivider;
    }

    @Override
    public final void onViewReady(View view) {
        view.setTag(tag);

        // Height in dp before conversion: source type -145 gives 65, -146 gives 76, and every
        // other type gives 106. dpToPx turns it into pixels for a full-width row.
        int height = 106;
        if (source.type == -145) height = 65;
        else if (source.type == -146) height = 76;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(height));

        // Removing the old child at index first keeps the child count unchanged when a row is
        // rebuilt; getChildAt returns null past the end, so nothing is removed then.
        if (container.getChildAt(index) != null) container.removeViewAt(index);
        container.addView(view, index, params);

        // --- Setup UI Components ---
        if (host.layoutType == 1) {
            // The type label is toggled by config.showType only for layout type 1; the label may
            // be absent from the layout, hence the null check.
            View typeLabel = view.findViewById(R.id.typeTxt);
            if (typeLabel != null) typeLabel.setVisibility(config.showType  ? View.VISIBLE : View.GONE);
        }

        host.bindItem(anchor, view, config, source, extras, position, index, showDivider);
    }
}
