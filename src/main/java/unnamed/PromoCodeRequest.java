/*
 * Pairs an activity with a weak reference to it, for the failure path in PromoService.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class PromoCodeRequest {

    public final BaseActivity activity;
    public final WeakReference contextRef;

    public PromoCodeRequest(BaseActivity activity) {
        this.activity = activity;
        contextRef = new WeakReference<>(activity);
    }
}
