/*
 * Builds three lookup tables once, at class load. They map a presenter class to its view-state
 * provider, a view class to its list of presenter binders, and a strategy class to a shared
 * strategy instance. The login registry's entries are copied in first, then this app's entries are
 * added, and the three static getters only read the tables afterward. Each lookup is an
 * exact-class HashMap hit, so a subclass or an unregistered class gets null.
 */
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

    /**
     * getViewState casts every value to ViewStateProvider. Anything stored here, including what is
     * copied from the login registry, must therefore be one, or that lookup throws
     * ClassCastException.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Each value is a list, though every entry added below holds one binder. Arrays.asList makes
     * it fixed-size: callers can read it, but adding or removing throws
     * UnsupportedOperationException.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Holds one instance per strategy class, so every caller of getStrategy for that class gets
     * the same object.
     */
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Reading the login registry's static fields initializes that class first, so its tables
        // are already filled when they are copied. The login entries go in before any app entry,
        // so if both register a class, the app's entry replaces the login one; reversing the order
        // would let the login entries win. putAll copies the mappings, so later changes to the
        // login maps do not show up here.
        sViewStateProviders.putAll(co.jalrovex.login.MoxyReflector.sViewStateProviders);
        // The binder lists themselves are not copied, so both registries share the same list
        // objects for the login views.
        sPresenterBinders.putAll(co.jalrovex.login.MoxyReflector.sPresenterBinders);
        // If the login table also holds AddToEndStrategy or SkipStrategy, the puts at the end of
        // this block replace those entries with new instances.
        sStrategies.putAll(co.jalrovex.login.MoxyReflector.sStrategies);
        // presenters
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.main.UserFlowPresenter.class, new co.jalrovex.profiklinik.presentation.main.UserFlowPresenter$$ViewStateProvider());
        // Each presenter missing from this section makes getViewState return null for that
        // presenter class.
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.main.DrawerPresenter.class, new co.jalrovex.profiklinik.presentation.main.DrawerPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.main.ContainerPresenter.class, new co.jalrovex.profiklinik.presentation.main.ContainerPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.splash.SplashPresenter.class, new co.jalrovex.profiklinik.presentation.splash.SplashPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.lab.LaboratoryPresenter.class, new co.jalrovex.profiklinik.presentation.lab.LaboratoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.registration.RegistrationPresenter.class, new co.jalrovex.profiklinik.presentation.registration.RegistrationPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.relatives.RelativesPresenter.class, new co.jalrovex.profiklinik.presentation.relatives.RelativesPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.relativeappointments.RelativeAppointmentsPresenter.class, new co.jalrovex.profiklinik.presentation.relativeappointments.RelativeAppointmentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.relativeprofile.RelativeProfilePresenter.class, new co.jalrovex.profiklinik.presentation.relativeprofile.RelativeProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationPresenter.class, new co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsPresenter.class, new co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.pricelist.PriceListPresenter.class, new co.jalrovex.profiklinik.presentation.pricelist.PriceListPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.personal.PersonalCabinetPresenter.class, new co.jalrovex.profiklinik.presentation.personal.PersonalCabinetPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.personal.history.HistoryPresenter.class, new co.jalrovex.profiklinik.presentation.personal.history.HistoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.personal.profile.ProfilePresenter.class, new co.jalrovex.profiklinik.presentation.personal.profile.ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdatePresenter.class, new co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdatePresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodePresenter.class, new co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodePresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.doctors.DoctorsContainerPresenter.class, new co.jalrovex.profiklinik.presentation.doctors.DoctorsContainerPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.doctors.DoctorsListPresenter.class, new co.jalrovex.profiklinik.presentation.doctors.DoctorsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.doctor.DoctorInfoPresenter.class, new co.jalrovex.profiklinik.presentation.doctor.DoctorInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListPresenter.class, new co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoPresenter.class, new co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.payment.PaymentPresenter.class, new co.jalrovex.profiklinik.presentation.payment.PaymentPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.paymentdetails.PaymentDetailsPresenter.class, new co.jalrovex.profiklinik.presentation.paymentdetails.PaymentDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.signup.SignUpPresenter.class, new co.jalrovex.profiklinik.presentation.signup.SignUpPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.telemed.TelemedPagerPresenter.class, new co.jalrovex.profiklinik.presentation.telemed.TelemedPagerPresenter$$ViewStateProvider());
        // VideoRoomFlowPresenter and VideoRoomPresenter are separate keys with separate providers.
        // The VideoRoomPresenter provider returns a new VideoRoomView$$State on every call, so
        // each lookup yields its own view state, not a shared one.
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowPresenter.class, new co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowPresenter$$ViewStateProvider());
        sViewStateProviders.put(co.jalrovex.profiklinik.presentation.videoroom.VideoRoomPresenter.class, new co.jalrovex.profiklinik.presentation.videoroom.VideoRoomPresenter$$ViewStateProvider());
        // views
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.global.AppActivity.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.global.AppActivity$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.main.UserFlowFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.main.UserFlowFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.main.DrawerFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.main.DrawerFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.main.ContainerFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.main.ContainerFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.splash.SplashFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.splash.SplashFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.lab.LaboratoryFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.lab.LaboratoryFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.registration.RegistrationFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.registration.RegistrationFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.relatives.RelativesFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.relatives.RelativesFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.relative.SingleRelativeFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.relative.SingleRelativeFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.relativeappointments.RelativeAppointmentsFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.relativeappointments.RelativeAppointmentsFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.relativeprofile.RelativeProfileFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.relativeprofile.RelativeProfileFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.pricelist.PriceListFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.pricelist.PriceListFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.personal.profile.ProfileFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.personal.profile.ProfileFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodeFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodeFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.doctors.DoctorsListFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.doctors.DoctorsListFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.doctors.DoctorsListWidget.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.doctors.DoctorsListWidget$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.doctor.DoctorInfoFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.doctor.DoctorInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.payment.PaymentFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.payment.PaymentFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.paymentdetails.PaymentDetailsFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.paymentdetails.PaymentDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.signup.SignUpFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.signup.SignUpFragment$$PresentersBinder()));
        sPresenterBinders.put(co.jalrovex.profiklinik.presentation.signup.OnlineSignUpFragment.class, Arrays.<Object>asList(new co.jalrovex.profiklinik.presentation.signup.SignUpFragment$$PresentersBinder()));
        // strategies
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
        sStrategies.put(com.arellomobile.mvp.viewstate.strategy.SkipStrategy.class, new com.arellomobile.mvp.viewstate.strategy.SkipStrategy());
    }

    /**
     * Finds the provider registered for exactly this presenter class and asks it for a view state.
     * The result is typed Object, so the caller casts it to its own type. For example,
     * VideoRoomPresenter.class finds the provider put above and yields a new VideoRoomView$$State,
     * while an unregistered presenter class yields null.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The cast comes before the null check. That causes no error, because casting null always
        // succeeds.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // A missing provider gives null instead of an exception, and the caller decides what an
        // unregistered presenter means.
        if (viewStateProvider == null) {
            return null;
        }
        return viewStateProvider.getViewState();
    }

    /**
     * Returns the stored list itself, not a copy, or null when the class has no entry. For
     * example, AppActivity.class gives a one-element list holding an
     * AppActivity$$PresentersBinder.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Never creates a strategy: SkipStrategy.class always gives the single SkipStrategy put above,
     * and an unlisted class gives null.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
