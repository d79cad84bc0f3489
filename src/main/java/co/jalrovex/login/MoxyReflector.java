/*
 * Static registry filled once when the class loads, mapping classes to the Moxy helper objects
 * used by the login screens. Three shared maps hold the entries: presenter classes to their view
 * state providers, fragment classes to lists of presenter binders, and strategy classes to one
 * strategy instance each. Callers look objects up by class.
 */
package co.jalrovex.login;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Реестр ViewStateProvider, PresentersBinder
 * и стратегий для Moxy.
 * */

@SuppressWarnings("ALL")
public class MoxyReflector {

    /**
     * Keyed by presenter class; each value is that presenter's generated ViewStateProvider
     * instance.
     */
    public static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by fragment class; each value here is a one-element list, though the type allows
     * several binders per fragment.
     */
    public static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Keyed by strategy class with one instance per class, so every lookup of a strategy returns
     * the same object.
     */
    public static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        sViewStateProviders.put(co.jalrovex.login.presentation.city_selection.CitySelectionPresenter.class, new co.jalrovex.login.presentation.city_selection.CitySelectionPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.login.presentation.code.CodePresenter.class, new co.jalrovex.login.presentation.code.CodePresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.login.presentation.phone.PhonePresenter.class, new co.jalrovex.login.presentation.phone.PhonePresenter$$ViewStateProvider());
        sPresenterBinders.put(co.jalrovex.login.presentation.city_selection.CitySelectionFragment.class, Arrays.<Object>asList(new co.jalrovex.login.presentation.city_selection.CitySelectionFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.login.presentation.code.CodeFragment.class, Arrays.<Object>asList(new co.jalrovex.login.presentation.code.CodeFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.login.presentation.main.LoginFragment.class, Arrays.<Object>asList(new co.jalrovex.login.presentation.main.LoginFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.login.presentation.phone.PhoneFragment.class, Arrays.<Object>asList(new co.jalrovex.login.presentation.phone.PhoneFragment$$PresentersBinder()));
        sStrategies.put(co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy.class, new co.jalrovex.core.presentation.AddToEndSingleByTagStateStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
    }
}
