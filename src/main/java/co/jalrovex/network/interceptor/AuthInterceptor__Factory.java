/*
 * Builds an AuthInterceptor from an AuthHolder resolved in the requesting scope. It is unscoped,
 * so every request produces a new interceptor.
 */
package co.jalrovex.network.interceptor;

import co.jalrovex.network.AuthHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthInterceptor__Factory implements Factory<AuthInterceptor> {
  @Override
  public AuthInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This requests the AuthHolder type, while ErrorInterceptor and the login classes request
    // PclAuthHolder. The two are separate keys in the scope.
    AuthHolder authHolder = targetScope.getInstance(AuthHolder.class);
    return new AuthInterceptor(authHolder);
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
