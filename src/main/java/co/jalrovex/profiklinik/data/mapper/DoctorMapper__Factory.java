/*
 * Creates a DoctorMapper for Toothpick through its no-argument constructor; AppointmentMapper's
 * factory resolves it as its third dependency.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for DoctorMapper. */
public final class DoctorMapper__Factory implements Factory<DoctorMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public DoctorMapper createInstance(Scope scope) {
    return new DoctorMapper();
  }

  /**
   * The caller's scope is used unchanged as the target scope.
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
