/*
 * Builds an AppPresenter for Toothpick by resolving each constructor dependency from the scope it
 * was asked from and passing them into the constructor in order. Two of them are looked up by name
 * as well as type, which keeps the history relay and history subject apart from other Relay or
 * Subject bindings.
 */
package co.jalrovex.profiklinik.presentation.global;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.profiklinik.domain.interactor.UnauthorizedAnalyticsInteractor;
import co.jalrovex.profiklinik.domain.usecase.MigrateAuthDataUseCase;
import co.jalrovex.profiklinik.toothpick.ScopeHandler;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class AppPresenter__Factory implements Factory<AppPresenter> {
  @Override
  public AppPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    ScopeHandler scopeHandler = targetScope.getInstance(ScopeHandler.class);
    PclAuthHolder authHolder = targetScope.getInstance(PclAuthHolder.class);
    UnauthorizedAnalyticsInteractor unauthorizedAnalyticsInteractor = targetScope.getInstance(UnauthorizedAnalyticsInteractor.class);
    MigrateAuthDataUseCase migrateAuthDataUseCase = targetScope.getInstance(MigrateAuthDataUseCase.class);
    // The name string is the qualifier the relay was bound under; a lookup with a different name
    // finds a different binding or none.
    Relay openHistorySubject = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    Subject refreshHistorySubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.RefreshHistorySubject");
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // Argument order must match the constructor's parameter list.
    return new AppPresenter(router, scopeHandler, authHolder, unauthorizedAnalyticsInteractor, migrateAuthDataUseCase, openHistorySubject, refreshHistorySubject, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so the factory declares no scope or singleton binding.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
