/*
 * Builds MigrateAuthDataUseCase for Toothpick by resolving an AuthHolder, a PclAuthHolder and a
 * CityRepository from the scope and passing them to the constructor in that order.
 */
package co.jalrovex.profiklinik.domain.usecase;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.domain.repository.CityRepository;
import co.jalrovex.network.AuthHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class MigrateAuthDataUseCase__Factory implements Factory<MigrateAuthDataUseCase> {
  @Override
  @SuppressWarnings("unchecked")

  public MigrateAuthDataUseCase createInstance(Scope scope) {
    // Dependencies come from the scope passed in, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    AuthHolder authHolder = targetScope.getInstance(AuthHolder.class);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    CityRepository cityRepository = targetScope.getInstance(CityRepository.class);
    return new MigrateAuthDataUseCase(authHolder, pclAuthHolder, cityRepository);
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
