/*
 * Supplies ServerPathInterceptor instances to Toothpick by resolving the concrete
 * PclPrefsAuthHolder class from the requesting scope and handing it to the constructor.
 */
package co.jalrovex.profiklinik.data.remote.interceptor;

import co.jalrovex.profiklinik.data.auth.PclPrefsAuthHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class ServerPathInterceptor__Factory implements Factory<ServerPathInterceptor> {
  @Override
  public ServerPathInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This asks for the concrete PclPrefsAuthHolder type, not PclAuthHolder as the auth
    // interceptor factory does, so a binding for that exact class must be reachable.
    PclPrefsAuthHolder authHolder = targetScope.getInstance(PclPrefsAuthHolder.class);
    return new ServerPathInterceptor(authHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
