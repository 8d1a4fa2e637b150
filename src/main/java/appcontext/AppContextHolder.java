package appcontext;

public class AppContextHolder extends app.AppContextHolder {
}
