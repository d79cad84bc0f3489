/*
 * Creates a PriceCategoryMapper for Toothpick through its no-argument constructor, needing nothing
 * from the scope.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for PriceCategoryMapper. */
public final class PriceCategoryMapper__Factory implements Factory<PriceCategoryMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public PriceCategoryMapper createInstance(Scope scope) {
    return new PriceCategoryMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False means no singleton-in-scope annotation, so this factory does not ask Toothpick to cache
   * the instance.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
