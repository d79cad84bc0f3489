/*
 * Creates a CitySelectionPresenter for Toothpick. It pulls a city repository, the auth holder, the
 * Router bound under the LoginRouter name and a scheduler provider from the requesting scope, then
 * hands them to the constructor in that order.
 */
package co.jalrovex.login.presentation.city_selection;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.domain.repository.CityRepository;
import co.jalrovex.core.presentation.SchedulersProvider;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class CitySelectionPresenter__Factory implements Factory<CitySelectionPresenter> {
  @Override
  public CitySelectionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CityRepository cityRepository = targetScope.getInstance(CityRepository.class);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    // The lookup is by name, so it returns the Router bound under this qualifier string and not an
    // unnamed Router binding. The string must exactly match the qualifier's fully qualified name.
    Router loginRouter = targetScope.getInstance(Router.class, "co.jalrovex.login.toothpick.LoginRouter");
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    return new CitySelectionPresenter(cityRepository, pclAuthHolder, loginRouter, schedulersProvider);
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
    return scope;
  }
}
