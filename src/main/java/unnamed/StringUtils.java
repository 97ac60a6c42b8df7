/*
 * Appends the trailing char after prefix and text, so concat('!', "a", "b") gives "ab!".
 */
package unnamed;

public final class StringUtils {

    public static String concat(char last, String prefix, String text) {
        return prefix + text + last;
    }
}
