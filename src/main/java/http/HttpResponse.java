package http;

public class HttpResponse<T> extends rm.y_2<T> {
    public HttpResponse(int code, T body) {
        super(code, body);
    }
}
