/*
 * Holds a web view together with a second view, named the animation view, as one unit.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class WebViewHolder {
    public final WebView webView;
    public final View animationView;

    public WebViewHolder(WebView webView, View animationView) {
        this.webView = webView;
        this.animationView = animationView;
    }
}
