/*
 * Creates PclOkHttpClientProvider objects for Toothpick and hands the provider five interceptors
 * resolved from the requesting scope: encoder, error, network-state, server-path and auth.
 * Resolving the server-path and auth interceptors can in turn pull auth holders from the same
 * scope, as their factories above do.
 */
package co.jalrovex.profiklinik.di.provider;

import co.jalrovex.network.interceptor.EncoderInterceptor;
import co.jalrovex.network.interceptor.ErrorInterceptor;
import co.jalrovex.network.interceptor.NetworkStateInterceptor;
import co.jalrovex.profiklinik.data.remote.interceptor.PclAuthInterceptor;
import co.jalrovex.profiklinik.data.remote.interceptor.ServerPathInterceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class PclOkHttpClientProvider__Factory implements Factory<PclOkHttpClientProvider> {
  @Override
  public PclOkHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EncoderInterceptor encoderInterceptor = targetScope.getInstance(EncoderInterceptor.class);
    ErrorInterceptor errorInterceptor = targetScope.getInstance(ErrorInterceptor.class);
    NetworkStateInterceptor networkStateInterceptor = targetScope.getInstance(NetworkStateInterceptor.class);
    ServerPathInterceptor serverPathInterceptor = targetScope.getInstance(ServerPathInterceptor.class);
    PclAuthInterceptor authInterceptor = targetScope.getInstance(PclAuthInterceptor.class);
    // The five interceptors go to the constructor in this fixed order, which matches its parameter
    // list. Any ordering of the client's chain is decided inside the provider.
    return new PclOkHttpClientProvider(encoderInterceptor, errorInterceptor, networkStateInterceptor, serverPathInterceptor, authInterceptor);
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
