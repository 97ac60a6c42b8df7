/*
 * Row of child views acting as one segmented choice: after inflation each child gets a click
 * handler that carries its index, and the first child starts selected. select stores the index and
 * marks only the child at that index as selected.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class SegmentedView extends LinearLayout {

    public int selected;

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            new ClickableView(getChildAt(i), true).setOnClick(new BillingDispatcher(this, i, i));
        }
        select(0);
    }

    public void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
