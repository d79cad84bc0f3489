/*
 * Builds a RelativesInteractor for Toothpick around the RelativesRepository bound in the
 * requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.RelativesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class RelativesInteractor__Factory implements Factory<RelativesInteractor> {
  @Override
  public RelativesInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is a single interface lookup. The factory declares no scope annotation, so the
    // interactor is not tied to a particular scope, and each call builds a new one.
    RelativesRepository relativesRepository = targetScope.getInstance(RelativesRepository.class);
    return new RelativesInteractor(relativesRepository);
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
