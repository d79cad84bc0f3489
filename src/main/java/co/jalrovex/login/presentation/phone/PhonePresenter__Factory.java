/*
 * Creates a PhonePresenter for Toothpick. It makes the same interactor, scheduler, error-handler
 * and named-router lookups as CodePresenter__Factory but takes no LoginCallback.
 */
package co.jalrovex.login.presentation.phone;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.login.domain.interactor.LoginInteractor;
import co.jalrovex.network.ErrorHandler;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PhonePresenter__Factory implements Factory<PhonePresenter> {
  @Override
  public PhonePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoginInteractor loginInteractor = targetScope.getInstance(LoginInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // When no module binds ErrorHandler, this lookup goes to ErrorHandler__Factory, which builds
    // the handler in the root scope and, being scoped, reuses it there.
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    Router loginRouter = targetScope.getInstance(Router.class, "co.jalrovex.login.toothpick.LoginRouter");
    return new PhonePresenter(loginInteractor, schedulersProvider, errorHandler, loginRouter);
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
