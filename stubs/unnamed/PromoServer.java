/*
 * Stand-in for the promo code server (not here): it keeps its promo codes below, answers a known
 * code with the first page of what it gives (size, data, and nextToken when more follow) and
 * refuses a code it does not know, an empty one among them.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromoServer {

    public static final int PAGE_SIZE = 2;
    public static final Map<String, List<String>> CODES = Map.of(
            "SPRING", List.of("premium_1_month"),
            "AUTUMN-2", List.of("premium_1_month", "course_words", "course_phrases"));

    public static Task<ApiResponse> redeem(String code) {
        List<String> gives = CODES.get(code);
        if (gives == null) {
            return Tasks.forException(new IllegalArgumentException("unknown promo code: " + code));
        }
        ArrayList<Object> data = new ArrayList<>();
        for (String reward : gives.subList(0, Math.min(PAGE_SIZE, gives.size()))) {
            data.add(Map.of("reward", reward));
        }
        HashMap<String, Object> page = new HashMap<>();
        page.put("size", data.size());
        page.put("data", data);
        if (gives.size() > PAGE_SIZE) {
            page.put("nextToken", PAGE_SIZE);
        }
        return Tasks.forResult(new ApiResponse(200, page));
    }
}
