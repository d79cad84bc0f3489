/*
 * Creates an AppointmentStatusMapper for Toothpick via its no-argument constructor;
 * AppointmentMapper's factory requests it as its fourth dependency.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AppointmentStatusMapper. */
public final class AppointmentStatusMapper__Factory implements Factory<AppointmentStatusMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentStatusMapper createInstance(Scope scope) {
    return new AppointmentStatusMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False means no singleton-in-scope annotation, so this factory does not ask Toothpick to cache
   * the mapper.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
