// Stand-in for Yandex AppMetrica: keeps the reported events in memory, sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {
    public static final List<String> events = new ArrayList<>();
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    /**
     * Empty here; AppMetrica turns on tracking of activity lifecycles with it.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String name) {
        reportEvent(name, null);
    }

    public static void reportEvent(String name, String json) {
        events.add(name);
        Log.d("AppMetrica", name + " " + json);
    }
}
