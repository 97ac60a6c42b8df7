/*
 * Exception carrying an API response, with a message such as "HTTP 404" built from its status
 * code.
 */
package unnamed;

public final class ApiException extends Exception {
    public final ApiResponse response;

    public ApiException(ApiResponse response) {
        super("HTTP " + response.raw.code);
        this.response = response;
    }
}
