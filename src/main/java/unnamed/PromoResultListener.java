/*
 * Receives promo results with a cache flag and next token, or an error code and message.
 */
package unnamed;

import org.json.JSONArray;

public interface PromoResultListener {
    void onResults(boolean cached, long nextToken, JSONArray data);

    void onError(int code, String message);
}
