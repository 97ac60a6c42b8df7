package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.funeasylearn.chinese_traditional.R;

/**
 * Shows the web page named by the extra "page" once its link arrives. The extra "kind" picks how
 * the loading shows: 1 (default) the animation above the page, 2 a dialog, other values the
 * animation through a DialogHolder.
 */
public class DialogActivity extends Activity {

    public Activity activity;

    public static void toggleDialog(boolean loaded, Dialog dialog) {
        if (loaded) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.dialog_activity);
        WebView webView = findViewById(R.id.webView);
        View loading = findViewById(R.id.loading);
        byte kind = getIntent().getByteExtra("kind", (byte) 1);
        Object holder;
        if (kind == 1) {
            holder = new WebViewHolder(webView, loading);
        } else if (kind == 2) {
            loading.setVisibility(View.GONE);
            Dialog dialog = new Dialog(this);
            dialog.setContentView(new ProgressBar(this));
            toggleDialog(false, dialog);
            holder = new DialogHolder(this, dialog, webView);
        } else {
            holder = new DialogHolder(this, loading, webView);
        }
        PageLinks.get(getIntent().getStringExtra("page")).addOnSuccessListener(new TaskResultHandler(holder, kind));
    }
}
