package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassReferences {
    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
