/*
 * Builds a RetrofitProvider for Toothpick from an OkHttpClient and a named String, both resolved
 * in the requesting scope.
 */
package co.jalrovex.network.toothpick;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for RetrofitProvider. */
public final class RetrofitProvider__Factory implements Factory<RetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public RetrofitProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OkHttpClient param1 = targetScope.getInstance(OkHttpClient.class);
    // The String is looked up under a name qualifier, so the module must bind the server path
    // under exactly this name.
    String param2 = targetScope.getInstance(String.class, "co.jalrovex.network.toothpick.ServerPath");
    return new RetrofitProvider(param1, param2);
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
