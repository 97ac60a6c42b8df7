/*
 * fail always throws an IllegalArgumentException with the given message and never returns
 * normally.
 */
package unnamed;

public final class ErrorUtils {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
