/*
 * Returns a new EncoderInterceptor on every call. It has no dependencies, so the given scope is
 * never read and no instance is kept in any scope.
 */
package co.jalrovex.network.interceptor;

import toothpick.Factory;
import toothpick.Scope;

public final class EncoderInterceptor__Factory implements Factory<EncoderInterceptor> {
  @Override
  public EncoderInterceptor createInstance(Scope scope) {
    return new EncoderInterceptor();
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
