package com.google.gson.internal;

import android.view.View;

import com.bralerix.plugin.manager.App;

import java.util.Map;

import analytics.EventReporter;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Small helpers that the app calls under these short names.
 */
public final class f {
    /** Reports analytics events. */
    public static final EventSender j = new EventSender();

    /** Hides a view (GONE). */
    public static void I(View view) {
        view.setVisibility(View.GONE);
    }

    /** Whether the keyboard floats. */
    public static boolean O() {
        return settings.SettingsManager.isFloatMode();
    }

    /** Shows a view. */
    public static void g0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Launches the block as a coroutine of the scope; a null context means the scope's own.
     */
    public static Job R(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    /**
     * A value computed by the initializer on first use and kept from then on.
     */
    public static kotlin.Lazy T(Function0 initializer) {
        final kotlin.Lazy lazy = LazyKt.lazy(initializer);
        return new kotlin.Lazy() {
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

    public static final class EventSender {
        public void v(String layout, String item, Map<String, String> params) {
            EventReporter.report(App.getContext(), layout, item, params);
        }
    }
}
