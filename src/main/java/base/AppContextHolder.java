package base;

public class AppContextHolder extends app.AppContextHolder {
}
