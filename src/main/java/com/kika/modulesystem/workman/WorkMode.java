package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where a step of a work runs: on an IO thread or on the UI thread.
 */
public final class WorkMode {
    /**
     * Cached pool: a new thread per concurrent step, reused once idle.
     */
    private static final WorkMode IO = new WorkMode(Executors.newCachedThreadPool());
    /**
     * Posts to the main thread's queue, so a step runs later even when submitted from the main
     * thread.
     */
    private static final WorkMode UI = new WorkMode(new Handler(Looper.getMainLooper())::post);
    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
