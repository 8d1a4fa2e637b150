package yk;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
