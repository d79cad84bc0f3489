package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AppointmentMapper. */
public final class AppointmentMapper__Factory implements Factory<AppointmentMapper> {
  /**
   * Resolves four mappers in constructor order. A failed lookup throws before construction, and
   * resolving ClinicMapper in turn requires LabEntityMapper.
   */
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    co.jalrovex.profiklinik.data.mapper.ClinicMapper param1 = (co.jalrovex.profiklinik.data.mapper.ClinicMapper) targetScope.getInstance(co.jalrovex.profiklinik.data.mapper.ClinicMapper.class);
    co.jalrovex.profiklinik.data.mapper.SpecialtyMapper param2 = (co.jalrovex.profiklinik.data.mapper.SpecialtyMapper) targetScope.getInstance(co.jalrovex.profiklinik.data.mapper.SpecialtyMapper.class);
    co.jalrovex.profiklinik.data.mapper.DoctorMapper param3 = (co.jalrovex.profiklinik.data.mapper.DoctorMapper) targetScope.getInstance(co.jalrovex.profiklinik.data.mapper.DoctorMapper.class);
    co.jalrovex.profiklinik.data.mapper.AppointmentStatusMapper param4 = (co.jalrovex.profiklinik.data.mapper.AppointmentStatusMapper) targetScope.getInstance(co.jalrovex.profiklinik.data.mapper.AppointmentStatusMapper.class);
    return new AppointmentMapper(param1, param2, param3, param4);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats AppointmentMapper as unscoped and does not reuse an
   * instance across lookups.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
