/*
 * Thrown when a response string cannot be parsed; it keeps the cause.
 */
package unnamed;

public final class ResponseParseException extends Exception {

    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
