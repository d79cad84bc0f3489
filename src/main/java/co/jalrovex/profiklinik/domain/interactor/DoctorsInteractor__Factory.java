/*
 * Creates DoctorsInteractor objects for Toothpick, each built on the DoctorsRepository bound in
 * the requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.DoctorsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorsInteractor__Factory implements Factory<DoctorsInteractor> {
  @Override
  public DoctorsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup is by the domain interface type, so the interactor does not depend on which
    // repository class the scope supplies.
    DoctorsRepository doctorsRepository = targetScope.getInstance(DoctorsRepository.class);
    return new DoctorsInteractor(doctorsRepository);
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
