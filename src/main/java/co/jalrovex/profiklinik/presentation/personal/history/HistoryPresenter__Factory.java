/*
 * Builds a HistoryPresenter for the Toothpick injector. createInstance resolves seven dependencies
 * from the given scope and passes them to the constructor in the same order; each call constructs
 * a new presenter. Four lookups use qualifier names. Two of them, UserFlowRouter and
 * OpenHistorySubject, are the same names requested by the profile and personal cabinet factories.
 * getTargetScope returns its argument, so resolution starts in the caller's scope.
 */
package co.jalrovex.profiklinik.presentation.personal.history;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.core.toothpick.PrimitiveWrapper;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryPresenter__Factory implements Factory<HistoryPresenter> {

  @Override
  public HistoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    // Only a Router bound under this exact qualifier string matches here; an unqualified Router
    // binding is not used.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    Relay openHistorySubject = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    // The ForTelemedicine qualifier selects which PrimitiveWrapper binding this presenter gets
    // when the scope holds more than one.
    PrimitiveWrapper primitiveWrapper = targetScope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.ForTelemedicine");
    // The refresh Subject is requested under its own name, separate from the MenuSubject name the
    // cabinet factory uses for the same type.
    Subject refreshHistorySubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.RefreshHistorySubject");
    HistoryPresenter historyPresenter = new HistoryPresenter(profileInteractor, schedulersProvider, errorHandler, router, openHistorySubject, primitiveWrapper, refreshHistorySubject);
    return historyPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false: the presenter carries no scope annotation, and the factory does not
    // ask for it to be kept as a scope singleton.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
