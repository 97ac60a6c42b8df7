/*
 * Carries the context, the service and the redeemed code, stored as requestId, to the success
 * handler of one promo request.
 */
package unnamed;

import android.content.Context;

public final class PromoRequest {

    public final Context context;
    public final PromoService service;
    public final String requestId;

    public PromoRequest(Context context, PromoService service, String requestId) {
        this.context = context;
        this.service = service;
        this.requestId = requestId;
    }
}
