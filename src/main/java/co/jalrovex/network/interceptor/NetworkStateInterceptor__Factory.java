/*
 * Creates a NetworkStateInterceptor around the Android Context found in the requesting scope,
 * building a new interceptor each time.
 */
package co.jalrovex.network.interceptor;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class NetworkStateInterceptor__Factory implements Factory<NetworkStateInterceptor> {
  @Override
  public NetworkStateInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike Prefs__Factory, this looks up Context from the caller's scope, so a Context bound in
    // a child scope takes precedence over one bound at the root.
    Context context = targetScope.getInstance(Context.class);
    return new NetworkStateInterceptor(context);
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
