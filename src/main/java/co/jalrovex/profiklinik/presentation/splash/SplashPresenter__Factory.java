/*
 * Makes a new SplashPresenter on every call, injecting the Router bound without a name in the
 * scope passed in. No scope or singleton flag is set, so no instance is cached.
 */
package co.jalrovex.profiklinik.presentation.splash;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SplashPresenter__Factory implements Factory<SplashPresenter> {

  @Override
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class);
    return new SplashPresenter(router);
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
