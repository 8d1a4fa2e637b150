package functions;

public interface SingleArgFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
