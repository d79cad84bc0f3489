/*
 * Builds a PersonalCabinetPresenter for the Toothpick injector. createInstance resolves four
 * dependencies from the given scope and passes them to the constructor in the same order; each
 * call constructs a new presenter. Both annotation checks return false, and getTargetScope hands
 * back the scope it receives, so lookups start in the caller's own scope.
 */
package co.jalrovex.profiklinik.presentation.personal;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import toothpick.Factory;
import toothpick.Scope;

public final class PersonalCabinetPresenter__Factory implements Factory<PersonalCabinetPresenter> {

  @Override
  public PersonalCabinetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsInteractor analyticsInteractor = targetScope.getInstance(AnalyticsInteractor.class);
    // The Subject and the Relay are found by qualifier string rather than by type alone. The Relay
    // uses the same OpenHistorySubject name that HistoryPresenter__Factory requests.
    Subject menuSubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    Relay openHistorySubject = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    PersonalCabinetPresenter personalCabinetPresenter = new PersonalCabinetPresenter(analyticsInteractor, menuSubject, openHistorySubject, schedulersProvider);
    return personalCabinetPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged keeps every lookup in createInstance within the scope the
    // caller passed in.
    return scope;
  }
}
