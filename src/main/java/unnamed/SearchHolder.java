/*
 * Bundles what a translation result needs once it arrives: the screen, the button that started the
 * request, two views and the query text. SearchScreen builds a new one on each press and hands it
 * to the success handler.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.funeasylearn.widgets.textview.TextViewCustom;

public final class SearchHolder {
    public final SearchScreen screen;
    public final TextViewCustom translateButton, translationView;
    public final ConstraintLayout container;
    public final Object query;

    public SearchHolder(SearchScreen screen, TextViewCustom translateButton, TextViewCustom translationView, ConstraintLayout container, Object query) {
        this.screen = screen;
        this.translateButton = translateButton;
        this.translationView = translationView;
        this.container = container;
        this.query = query;
    }
}
