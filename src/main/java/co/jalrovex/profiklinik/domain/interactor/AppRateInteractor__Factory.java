/*
 * Creates AppRateInteractor objects for Toothpick, each wrapping the ProfileRepository bound in
 * the requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AppRateInteractor__Factory implements Factory<AppRateInteractor> {
  @Override
  public AppRateInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only one dependency is read. A fresh interactor is built on every call, since the factory
    // reports no singleton annotation.
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    return new AppRateInteractor(profileRepository);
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
