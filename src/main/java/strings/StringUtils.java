/*
 * isBlank is true for null, empty or whitespace-only text.
 */
package strings;

public class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
