package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** A web view, its activity, and what shows the loading: a Dialog (kind 2) or a LottieAnimationView. */
public final class DialogHolder {
    public final Activity owner;
    public final Object indicator;
    public final WebView webView;

    public DialogHolder(Activity owner, Object indicator, WebView webView) {
        this.owner = owner;
        this.indicator = indicator;
        this.webView = webView;
    }
}
