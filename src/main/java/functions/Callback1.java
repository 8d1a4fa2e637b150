package functions;

public interface Callback1<P, R> extends SingleArgFunction<P, R> {
}
