package http;

/**
 * A response of the content service, as the callbacks receive it.
 */
public class HttpResponse<T> {
    public final int code;
    /**
     * May be null: an empty answer parses to null.
     */
    public final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
