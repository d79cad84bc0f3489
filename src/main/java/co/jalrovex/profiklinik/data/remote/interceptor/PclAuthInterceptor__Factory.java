/*
 * Builds a PclAuthInterceptor for the Toothpick injector by fetching a PclAuthHolder from the
 * requesting scope and passing it to the constructor, so each call yields a new interceptor.
 */
package co.jalrovex.profiklinik.data.remote.interceptor;

import co.jalrovex.core.data.PclAuthHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class PclAuthInterceptor__Factory implements Factory<PclAuthInterceptor> {
  @Override
  public PclAuthInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PclAuthHolder authHolder = targetScope.getInstance(PclAuthHolder.class);
    return new PclAuthInterceptor(authHolder);
  }

  /**
   * Returning the given scope means the holder is resolved from the scope the request came from,
   * not from a fixed one.
   */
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
