/*
 * Builds a LoginPresenter for Toothpick from the auth holder and the Router bound under the
 * LoginRouter name, both resolved in the scope passed to createInstance.
 */
package co.jalrovex.login.presentation.main;

import co.jalrovex.core.data.PclAuthHolder;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginPresenter__Factory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    Router loginRouter = targetScope.getInstance(Router.class, "co.jalrovex.login.toothpick.LoginRouter");
    return new LoginPresenter(pclAuthHolder, loginRouter);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick keeps no presenter in a scope, and each createInstance
    // call yields a separate presenter.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
