package common;

public class AppUtils extends ime.AppUtils {
}
