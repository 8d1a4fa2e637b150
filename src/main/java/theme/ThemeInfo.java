package theme;

/**
 * A keyboard theme the app knows.
 */
public class ThemeInfo {
    public String packageName;
    public String name;
}
