package core;

public class AppContextHolder extends app.AppContextHolder {
}
