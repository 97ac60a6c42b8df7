/*
 * Stand-in for the promo code server (not here): every code gets an empty page of results, so
 * nothing is found or redeemed.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;

public final class PromoServer {

    public static Task<ApiResponse> redeem(String code) {
        HashMap<String, Object> page = new HashMap<>();
        page.put("size", 0);
        page.put("data", new ArrayList<>());
        return Tasks.forResult(new ApiResponse(200, page));
    }
}
