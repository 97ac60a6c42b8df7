package unnamed;

import java.lang.ref.WeakReference;

/** A promo code sent from the promo screen. */
public final class PromoCodeRequest {

    public final BaseActivity activity;
    public final WeakReference contextRef;

    public PromoCodeRequest(BaseActivity activity) {
        this.activity = activity;
        contextRef = new WeakReference<>(activity);
    }
}
