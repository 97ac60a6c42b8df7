/*
 * Receives a call's outcome: a response, or the error raised instead.
 */
package unnamed;

public interface ApiCallback {
    void onComplete(ApiCall call, ApiResponse response);

    void onError(ApiCall call, Throwable thrown);
}
