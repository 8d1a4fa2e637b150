package rm;

/**
 * A response of the content service, as the callbacks receive it.
 */
public class y_2<T> {
    public final int code;
    public final T body;

    public y_2(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
