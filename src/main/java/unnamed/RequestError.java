/*
 * Wraps the exception that made a request fail.
 */
package unnamed;

public final class RequestError {

    public final Exception cause;

    public RequestError(Exception cause) {
        this.cause = cause;
    }
}
