/*
 * Builds a DiagnosticsInteractor for Toothpick around whatever DiagnosticsRepository the
 * requesting scope binds.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.DiagnosticsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DiagnosticsInteractor__Factory implements Factory<DiagnosticsInteractor> {
  @Override
  public DiagnosticsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // It is requested by interface, so the scope's binding decides which implementation is
    // injected, and this factory has no fallback if none is bound.
    DiagnosticsRepository diagnosticsRepository = targetScope.getInstance(DiagnosticsRepository.class);
    return new DiagnosticsInteractor(diagnosticsRepository);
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
