/*
 * Supplies LoginInteractor instances to Toothpick by resolving their single LoginRepository
 * dependency from the requesting scope.
 */
package co.jalrovex.login.domain.interactor;

import co.jalrovex.login.domain.repository.LoginRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginInteractor__Factory implements Factory<LoginInteractor> {
  @Override
  public LoginInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved by the LoginRepository type, so the implementation used is whatever the scope chain
    // binds to that type.
    LoginRepository loginRepository = targetScope.getInstance(LoginRepository.class);
    return new LoginInteractor(loginRepository);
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
