package text;

public class StringChecks extends strings.StringUtils {
}
