/*
 * Builds CheckIfNeedAlertAboutMisMigrationUseCase for Toothpick: createInstance fetches an
 * AuthHolder and a PclAuthHolder from the scope and passes them to the constructor in that order.
 */
package co.jalrovex.profiklinik.domain.usecase;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.network.AuthHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class CheckIfNeedAlertAboutMisMigrationUseCase__Factory implements Factory<CheckIfNeedAlertAboutMisMigrationUseCase> {
  @Override
  @SuppressWarnings("unchecked")

  public CheckIfNeedAlertAboutMisMigrationUseCase createInstance(Scope scope) {
    // getTargetScope hands back the caller's scope unchanged, so both holders are looked up from
    // that scope.
    Scope targetScope = getTargetScope(scope);
    AuthHolder authHolder = targetScope.getInstance(AuthHolder.class);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    return new CheckIfNeedAlertAboutMisMigrationUseCase(authHolder, pclAuthHolder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick sees no scope or singleton annotation on the use case.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
