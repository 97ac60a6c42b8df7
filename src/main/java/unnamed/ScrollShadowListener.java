package unnamed;

import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll listener of an onboarding page (2, 3): the bottom line shows while the page can still
 * scroll down.
 */
public final class ScrollShadowListener implements View.OnScrollChangeListener {

    public final ScrollView scrollView;
    public final View bottomLine;
    public final byte kind;

    public ScrollShadowListener(ScrollView scrollView, View bottomLine, byte kind) {
        this.scrollView = scrollView;
        this.bottomLine = bottomLine;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        bottomLine.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
