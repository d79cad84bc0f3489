/*
 * Builds a ProfileInteractor for Toothpick from a ProfileRepository, a PclAuthHolder and a
 * CityRepository, all resolved from the requesting scope and passed to the constructor in that
 * order.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.domain.repository.CityRepository;
import co.jalrovex.profiklinik.domain.repository.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileInteractor__Factory implements Factory<ProfileInteractor> {
  @Override
  public ProfileInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    PclAuthHolder authHolder = targetScope.getInstance(PclAuthHolder.class);
    // CityRepository is the interface from the core domain package, not CityDataRepository itself,
    // so the scope's binding decides which class arrives here.
    CityRepository cityRepository = targetScope.getInstance(CityRepository.class);
    return new ProfileInteractor(profileRepository, authHolder, cityRepository);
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
