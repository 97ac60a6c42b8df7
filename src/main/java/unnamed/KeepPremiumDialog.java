/*
 * Dialog asking whether to keep premium. Its positive button calls restorePremium and its negative
 * button calls updatePremiumState, both on a callback built from this dialog.
 */
package unnamed;

import android.content.Context;

import com.funeasylearn.chinese_traditional.R;

public final class KeepPremiumDialog extends BaseDialog {

    public KeepPremiumDialog(Context context, SubscriptionFragment screen) {
        super(context, screen);
        // A single callback is created here and both button lambdas use it.
        PremiumDialogCallback callback = new ActionHandler(this, (byte) 27);
        setTitle(R.string.keep_premium_title);
        setMessage(context.getString(R.string.keep_premium_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.keep_premium_keep), (d, w) -> callback.restorePremium());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.keep_premium_cancel), (d, w) -> callback.updatePremiumState());
    }
}
