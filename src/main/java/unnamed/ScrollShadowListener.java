/*
 * On each scroll, shows the bottom line while the scroll view can still move further down, and
 * hides it at the end.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollShadowListener implements View.OnScrollChangeListener {

    public final ScrollView scrollView;
    public final View bottomLine;

    public ScrollShadowListener(ScrollView scrollView, View bottomLine, byte kind) {
        this.scrollView = scrollView;
        this.bottomLine = bottomLine;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when it
        // hides.
        bottomLine.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
