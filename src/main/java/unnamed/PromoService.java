package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

/** Asks the promo server about a code and keeps the result pages on the device. */
public final class PromoService {

    public final PromoResultRelay relay = new PromoResultRelay();

    /** Failures go to the screen's promo error; each page of results to TaskResultHandler 3. */
    public void request(BaseActivity activity, String code) {
        Task<ApiResponse> task = PromoServer.redeem(code);
        task.addOnSuccessListener(response -> activity.hideProgress());
        task.addOnSuccessListener(new TaskResultHandler(new PromoRequest(activity, this, code), (byte) 3));
        task.addOnFailureListener(e -> new ActionHandler(new PromoCodeRequest(activity), (byte) 26).showPromoError(new RequestError(e)));
    }

    /** Keeps a page of results (JSON) and the next page's token under the request id. */
    public static void saveResults(Context context, String requestId, long nextToken, String json) {
        context.getSharedPreferences("promo_results", 0).edit().putString(requestId, json).putLong(requestId + "_next", nextToken).apply();
    }
}
