/*
 * Creates a LaboratoryPresenter through its constructor. createInstance looks up six dependencies
 * in the scope and passes them in the constructor's parameter order, so no fields are injected
 * afterwards. Router and Subject are fetched by name and the rest by type alone. Each call builds
 * a new presenter, since the factory reports no scope and no single instance.
 */
package co.jalrovex.profiklinik.presentation.lab;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;
import co.jalrovex.profiklinik.domain.repository.ProfileRepository;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class LaboratoryPresenter__Factory implements Factory<LaboratoryPresenter> {
  @Override public LaboratoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsInteractor analyticsInteractor = targetScope.getInstance(AnalyticsInteractor.class);
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // The Subject is requested as a raw type under the MenuSubject name, so its element type is
    // not checked here.
    Subject menuSubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    return new LaboratoryPresenter(analyticsInteractor, router, menuSubject, profileRepository, schedulersProvider, errorHandler);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
