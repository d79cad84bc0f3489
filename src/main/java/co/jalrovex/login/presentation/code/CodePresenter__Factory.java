/*
 * Constructs a CodePresenter for Toothpick from five dependencies resolved in the requesting
 * scope: the login interactor, a LoginCallback, schedulers, the error handler and the Router bound
 * under the LoginRouter name.
 */
package co.jalrovex.login.presentation.code;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.login.domain.interactor.LoginInteractor;
import co.jalrovex.login.presentation.navigation.LoginCallback;
import co.jalrovex.network.ErrorHandler;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class CodePresenter__Factory implements Factory<CodePresenter> {
  @Override
  public CodePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoginInteractor loginInteractor = targetScope.getInstance(LoginInteractor.class);
    // Among the factories here, only this presenter asks for a LoginCallback, so the requesting
    // scope chain has to be able to supply one.
    LoginCallback loginCallback = targetScope.getInstance(LoginCallback.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    Router loginRouter = targetScope.getInstance(Router.class, "co.jalrovex.login.toothpick.LoginRouter");
    // The arguments are passed positionally, so their order must follow the constructor's
    // parameter order, which the lookups above mirror.
    return new CodePresenter(loginInteractor, loginCallback, schedulersProvider, errorHandler, loginRouter);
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
