/*
 * Builds a UserFlowPresenter from seven scope bindings resolved in constructor order. Four are
 * resolved by type: the profile and app-rate interactors, the schedulers and the mis-migration
 * check use case. Three are resolved by name: the UserFlowRouter Router, a Subject and the
 * OpenHistorySubject Relay.
 */
package co.jalrovex.profiklinik.presentation.main;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.profiklinik.domain.interactor.AppRateInteractor;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;
import co.jalrovex.profiklinik.domain.usecase.CheckIfNeedAlertAboutMisMigrationUseCase;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class UserFlowPresenter__Factory implements Factory<UserFlowPresenter> {
  @Override public UserFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    AppRateInteractor appRateInteractor = targetScope.getInstance(AppRateInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // This is the same named Router that DrawerPresenter, PaymentPresenter and
    // PaymentDetailsPresenter request.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // This qualifier is in the co.jalrovex.core namespace, unlike the others here. The binding name
    // must match it exactly.
    Subject notActivatedSubject = targetScope.getInstance(Subject.class, "co.jalrovex.core.toothpick.NotActivatedSubject");
    // The variable is called historySubject but holds a Relay, requested under OpenHistorySubject
    // like the one DrawerPresenter and PaymentPresenter use.
    Relay historySubject = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    CheckIfNeedAlertAboutMisMigrationUseCase checkIfNeedAlertAboutMisMigrationUseCase = targetScope.getInstance(CheckIfNeedAlertAboutMisMigrationUseCase.class);
    // The Subject and the Relay are distinct types, so swapping those two arguments would not
    // compile. Nothing here caches the result, so each call returns a new presenter.
    UserFlowPresenter userFlowPresenter = new UserFlowPresenter(profileInteractor, appRateInteractor, schedulersProvider, router, notActivatedSubject, historySubject, checkIfNeedAlertAboutMisMigrationUseCase);
    return userFlowPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
