/*
 * Builds an AnalyticsInteractor for Toothpick from a ProfileRepository and an
 * AnalyticsEventReporter, both resolved from the requesting scope and passed in that order.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.data.AnalyticsEventReporter;
import co.jalrovex.profiklinik.domain.repository.ProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsInteractor__Factory implements Factory<AnalyticsInteractor> {
  @Override
  public AnalyticsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ProfileRepository is requested by its interface type, so the interactor receives whichever
    // implementation the scope binds to that interface.
    ProfileRepository profileRepository = targetScope.getInstance(ProfileRepository.class);
    AnalyticsEventReporter reporter = targetScope.getInstance(AnalyticsEventReporter.class);
    return new AnalyticsInteractor(profileRepository, reporter);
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
