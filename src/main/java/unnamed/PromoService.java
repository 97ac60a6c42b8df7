/*
 * Sends a code to PromoServer and hangs the progress, result and error handlers on the returned
 * task; saveResults stores each request's JSON and next token.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class PromoService {

    public final PromoResultRelay relay = new PromoResultRelay();

    /** Failures go to the screen's promo error; each page of results to TaskResultHandler 3. */
    public void request(BaseActivity activity, String code) {
        Task<ApiResponse> task = PromoServer.redeem(code);
        task.addOnSuccessListener(response -> activity.hideProgress());
        task.addOnSuccessListener(new TaskResultHandler(new PromoRequest(activity, this, code), (byte) 3));
        task.addOnFailureListener(e -> new ActionHandler(new PromoCodeRequest(activity), (byte) 26).showPromoError(new RequestError(e)));
    }

    public static void saveResults(Context context, String requestId, long nextToken, String json) {
        // For request id abc, the JSON goes under abc and the token under abc_next, so a later
        // save for the same id overwrites both.
        context.getSharedPreferences("promo_results", Context.MODE_PRIVATE).edit().putString(requestId, json).putLong(requestId + "_next", nextToken).apply();
    }
}
