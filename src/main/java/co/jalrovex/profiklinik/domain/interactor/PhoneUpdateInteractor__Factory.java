/*
 * Creates PhoneUpdateInteractor objects for Toothpick, each wrapping the ProfileRepository found
 * in the requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneUpdateInteractor__Factory implements Factory<PhoneUpdateInteractor> {
  @Override
  public PhoneUpdateInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the same ProfileRepository lookup the analytics and app-rate interactor factories
    // make, so all three depend on that one binding being present.
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    return new PhoneUpdateInteractor(profileRepository);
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
