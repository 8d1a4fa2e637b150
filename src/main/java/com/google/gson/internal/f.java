package com.google.gson.internal;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers that the app calls under these short names.
 */
public final class f {
    /**
     * A value computed by the initializer on first use and kept from then on.
     */
    public static lang.Lazy T(Function0 initializer) {
        final kotlin.Lazy lazy = LazyKt.lazy(initializer);
        return new lang.Lazy() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
