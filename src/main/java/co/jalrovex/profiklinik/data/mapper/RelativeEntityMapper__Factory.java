/*
 * Creates a RelativeEntityMapper for Toothpick through its no-argument constructor, reading no
 * bindings from the scope.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for RelativeEntityMapper. */
public final class RelativeEntityMapper__Factory implements Factory<RelativeEntityMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public RelativeEntityMapper createInstance(Scope scope) {
    return new RelativeEntityMapper();
  }

  /**
   * Returning the incoming scope means the mapper is built in the scope that requested it.
   */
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
