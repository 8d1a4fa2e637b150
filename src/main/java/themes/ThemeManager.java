package themes;

public class ThemeManager extends theme.ThemeManager {
}
