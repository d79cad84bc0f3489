/*
 * Creates MockDiagnosticsRepository objects for Toothpick with the no-argument constructor, so the
 * scope is not consulted and each call returns a new instance.
 */
package co.jalrovex.profiklinik.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class MockDiagnosticsRepository__Factory implements Factory<MockDiagnosticsRepository> {
  @Override
  public MockDiagnosticsRepository createInstance(Scope scope) {
    return new MockDiagnosticsRepository();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
