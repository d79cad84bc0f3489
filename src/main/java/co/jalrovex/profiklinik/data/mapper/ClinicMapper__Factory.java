/*
 * Builds a ClinicMapper for Toothpick from a LabEntityMapper resolved in the requesting scope;
 * AppointmentMapper's factory requests ClinicMapper first among its dependencies.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for ClinicMapper. */
public final class ClinicMapper__Factory implements Factory<ClinicMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public ClinicMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // LabEntityMapper has its own no-argument factory, which can satisfy this lookup.
    LabEntityMapper param1 = targetScope.getInstance(LabEntityMapper.class);
    return new ClinicMapper(param1);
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
