/*
 * Builds an AppointmentMapper for Toothpick by resolving four other mappers from the requesting
 * scope and handing them to its constructor. Each of those mappers has its own factory, so these
 * lookups can in turn construct them.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AppointmentMapper. */
public final class AppointmentMapper__Factory implements Factory<AppointmentMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ClinicMapper param1 = targetScope.getInstance(ClinicMapper.class);
    SpecialtyMapper param2 = targetScope.getInstance(SpecialtyMapper.class);
    DoctorMapper param3 = targetScope.getInstance(DoctorMapper.class);
    AppointmentStatusMapper param4 = targetScope.getInstance(AppointmentStatusMapper.class);
    // The argument order clinic, specialty, doctor, status must match the constructor's
    // parameters.
    return new AppointmentMapper(param1, param2, param3, param4);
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
