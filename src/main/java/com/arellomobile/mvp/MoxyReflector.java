package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Реестр ViewStateProvider, PresentersBinder и стратегий приложения для Moxy
 * (вызывается MvpProcessor, MvpPresenter и ViewCommands). Включает реестр модуля login.
 * */

@SuppressWarnings("ALL")
public final class MoxyReflector {

    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.putAll(co.jalrovex.login.MoxyReflector.sViewStateProviders);
        sPresenterBinders.putAll(co.jalrovex.login.MoxyReflector.sPresenterBinders);
        sStrategies.putAll(co.jalrovex.login.MoxyReflector.sStrategies);
        // presenters
        // views
        // strategies
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
