package session;

public class AppContextHolder extends app.AppContextHolder {
}
