package lang;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
