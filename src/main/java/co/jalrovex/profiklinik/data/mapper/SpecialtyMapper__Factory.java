/*
 * Creates a SpecialtyMapper for Toothpick through its no-argument constructor; AppointmentMapper's
 * factory resolves it as its second dependency.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for SpecialtyMapper. */
public final class SpecialtyMapper__Factory implements Factory<SpecialtyMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public SpecialtyMapper createInstance(Scope scope) {
    return new SpecialtyMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * No scope annotation is reported, so the mapper is not bound to a particular scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
