/*
 * Creates a LabEntityMapper for Toothpick through its no-argument constructor; ClinicMapper's
 * factory resolves it as its only dependency.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for LabEntityMapper. */
public final class LabEntityMapper__Factory implements Factory<LabEntityMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public LabEntityMapper createInstance(Scope scope) {
    return new LabEntityMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * No scope annotation is reported, so the mapper is not tied to a named scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
