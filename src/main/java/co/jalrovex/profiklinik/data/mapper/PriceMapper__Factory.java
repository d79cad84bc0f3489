/*
 * Creates a PriceMapper for Toothpick through its no-argument constructor, so the scope argument
 * goes unused.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for PriceMapper. */
public final class PriceMapper__Factory implements Factory<PriceMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public PriceMapper createInstance(Scope scope) {
    return new PriceMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Neither annotation check returns true, so the mapper is unscoped.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
