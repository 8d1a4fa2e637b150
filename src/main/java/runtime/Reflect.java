package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Reflect {
    public static <T> KClass<T> classOf(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
