/*
 * Sends analytics events: every public method ends in track, which reports the parameters through
 * analytics.EventReporter with the application context. Extras are a Bundle whose values are
 * turned into strings first. Because track calls App.getContext, App.onCreate must have run before
 * any event is sent.
 */
package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;

import com.bralerix.plugin.manager.App;

import analytics.EventReporter;
import event.EventData;

/**
 * Analytics calls of the keyboard and theme creator: layout, item and operation type, with
 * parameters or extras.
 */
public final class EventTracker {
    public static class Params extends EventData.Params {
    }

    public static class Extra {
        public final Bundle bundle = new Bundle();
    }

    /**
     * Copies into a new Params, so the caller's object never gets operate_type; an operate_type
     * inside params is overwritten because it is put last.
     */
    public static void track(String layout, String item, String opType, Params params) {
        Params all = new Params();
        if (params != null) {
            all.putAll(params);
        }
        all.put("operate_type", opType);
        EventReporter.report(App.getContext(), layout, item, all);
    }

    /**
     * Each Bundle value becomes String.valueOf of it, so a null value is sent as "null"; a null
     * extra sends only operate_type.
     */
    public static void reportEvent(String layout, String item, String opType, Extra extra) {
        Params params = new Params();
        if (extra != null) {
            for (String key : extra.bundle.keySet()) {
                params.put(key, String.valueOf(extra.bundle.get(key)));
            }
        }
        track(layout, item, opType, params);
    }

    /**
     * The options argument is ignored.
     */
    public static void reportEvent(String layout, String item, String opType, Extra extra, Object options) {
        reportEvent(layout, item, opType, extra);
    }

    public static void reportEventWithExtra(String layout, String item, String opType, Extra extra) {
        reportEvent(layout, item, opType, extra);
    }

    public static void reportItem(Context context, String layout, String item, String opType) {
        track(layout, item, opType, null);
    }

    public static void reportAction(String layout, String item, String opType, Params params) {
        track(layout, item, opType, params);
    }
}
