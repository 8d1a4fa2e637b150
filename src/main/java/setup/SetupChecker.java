package setup;

public class SetupChecker extends ime.ImeStatus {
}
