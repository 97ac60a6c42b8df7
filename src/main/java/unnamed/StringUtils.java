package unnamed;

public final class StringUtils {

    /** prefix + text + last, e.g. ("[", "x", ']') gives "[x]". */
    public static String concat(char last, String prefix, String text) {
        return prefix + text + last;
    }
}
