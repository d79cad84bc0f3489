/*
 * Builds a LoginDataRepository for Toothpick by resolving its three constructor dependencies from
 * the requesting scope and passing them in constructor order.
 */
package co.jalrovex.login.data.repository;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.presentation.SchedulersProvider;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginDataRepository__Factory implements Factory<LoginDataRepository> {
  @Override
  public LoginDataRepository createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so each lookup starts there and, as
    // Toothpick resolves, falls back to parent scopes.
    Scope targetScope = getTargetScope(scope);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new LoginDataRepository(pclAuthHolder, schedulersProvider, retrofit);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, Toothpick keeps no repository in any scope, so every request
    // builds a fresh one.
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
