/*
 * Creates an AppointmentDateMapper for Toothpick through its no-argument constructor, so no scope
 * lookups happen.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AppointmentDateMapper. */
public final class AppointmentDateMapper__Factory implements Factory<AppointmentDateMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentDateMapper createInstance(Scope scope) {
    return new AppointmentDateMapper();
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * No scope annotation is reported, so the mapper is built in whichever scope requests it.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
