/*
 * Builds an OkHttpProvider for Toothpick by fetching four interceptors from the requesting scope
 * and passing them to its constructor. It reports no scope annotation, so the provider is made in
 * whichever scope asks for it.
 */
package co.jalrovex.network.toothpick;

import co.jalrovex.network.interceptor.AuthInterceptor;
import co.jalrovex.network.interceptor.EncoderInterceptor;
import co.jalrovex.network.interceptor.ErrorInterceptor;
import co.jalrovex.network.interceptor.NetworkStateInterceptor;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for OkHttpProvider. */
public final class OkHttpProvider__Factory implements Factory<OkHttpProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public OkHttpProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EncoderInterceptor param1 = targetScope.getInstance(EncoderInterceptor.class);
    ErrorInterceptor param2 = targetScope.getInstance(ErrorInterceptor.class);
    NetworkStateInterceptor param3 = targetScope.getInstance(NetworkStateInterceptor.class);
    AuthInterceptor param4 = targetScope.getInstance(AuthInterceptor.class);
    // Arguments go in the order encoder, error, network state, auth, which must match the
    // constructor's parameter order.
    return new OkHttpProvider(param1, param2, param3, param4);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
