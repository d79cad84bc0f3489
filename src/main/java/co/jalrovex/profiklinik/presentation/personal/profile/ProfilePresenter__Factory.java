/*
 * Builds a ProfilePresenter for the Toothpick injector. createInstance resolves seven dependencies
 * from the given scope and passes them to the constructor in the same order; each call constructs
 * a new presenter. Only the Router is looked up with a qualifier, the UserFlowRouter name that
 * HistoryPresenter__Factory also requests; the rest are resolved by type alone. Both annotation
 * checks return false, and getTargetScope returns the scope it receives.
 */
package co.jalrovex.profiklinik.presentation.personal.profile;

import co.jalrovex.core.domain.repository.CityRepository;
import co.jalrovex.core.presentation.ResourceManager;
import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;
import co.jalrovex.profiklinik.toothpick.ScopeHandler;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfilePresenter__Factory implements Factory<ProfilePresenter> {

  @Override
  public ProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    ScopeHandler scopeHandler = targetScope.getInstance(ScopeHandler.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    // A Router bound without this exact qualifier string is not matched by this lookup.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    CityRepository cityRepository = targetScope.getInstance(CityRepository.class);
    ProfilePresenter profilePresenter = new ProfilePresenter(profileInteractor, scopeHandler, schedulersProvider, resourceManager, errorHandler, router, cityRepository);
    return profilePresenter;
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
    // Returning the argument keeps resolution in the scope passed to createInstance rather than
    // redirecting it to another scope.
    return scope;
  }
}
