package co.jalrovex.network.toothpick;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for OkHttpProvider. */
public final class OkHttpProvider__Factory implements Factory<OkHttpProvider> {
  /**
   * Resolves the four interceptors from the requesting scope in constructor order. If any of them
   * cannot be resolved, Toothpick throws before an OkHttpProvider is built.
   */
  @Override
  @SuppressWarnings("unchecked")
  public OkHttpProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    co.jalrovex.network.interceptor.EncoderInterceptor param1 = (co.jalrovex.network.interceptor.EncoderInterceptor) targetScope.getInstance(co.jalrovex.network.interceptor.EncoderInterceptor.class);
    co.jalrovex.network.interceptor.ErrorInterceptor param2 = (co.jalrovex.network.interceptor.ErrorInterceptor) targetScope.getInstance(co.jalrovex.network.interceptor.ErrorInterceptor.class);
    co.jalrovex.network.interceptor.NetworkStateInterceptor param3 = (co.jalrovex.network.interceptor.NetworkStateInterceptor) targetScope.getInstance(co.jalrovex.network.interceptor.NetworkStateInterceptor.class);
    co.jalrovex.network.interceptor.AuthInterceptor param4 = (co.jalrovex.network.interceptor.AuthInterceptor) targetScope.getInstance(co.jalrovex.network.interceptor.AuthInterceptor.class);
    return new OkHttpProvider(param1, param2, param3, param4);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the provider is unscoped and each lookup builds a new one.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
