/*
 * Builds a PermissionsInteractor for Toothpick around the PermissionsRepository bound in the
 * requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.PermissionsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionsInteractor__Factory implements Factory<PermissionsInteractor> {
  @Override
  public PermissionsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolving this interface can trigger construction of its bound implementation, along with
    // that implementation's own lookups in this scope.
    PermissionsRepository permissionsRepository = targetScope.getInstance(PermissionsRepository.class);
    return new PermissionsInteractor(permissionsRepository);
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
