package unnamed;

import android.content.Context;
import android.view.View;

import com.funeasylearn.chinese_traditional.R;

/**
 * The store's panel: its loading view shows until the user answers with buy (code 1) or later
 * (code 2); buying asks a logged-out user to log in.
 */
public final class StorePanel {

    public final Context context;
    public final View loadingView;
    public final ConfirmDialog loginDialog;
    public final StoreListener listener;

    public StorePanel(Context context, View root, StoreListener listener) {
        this.context = context;
        this.listener = listener;
        loadingView = root.findViewById(R.id.store_loading);
        loginDialog = new ConfirmDialog(context);
        new ClickableView(root.findViewById(R.id.store_buy), true).setOnClick(new BillingDispatcher(this, 1, (byte) 2));
        new ClickableView(root.findViewById(R.id.store_later), true).setOnClick(new BillingDispatcher(this, 2, (byte) 2));
    }

    public static void setVisible(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
