/*
 * Builds a PriceListInteractor for Toothpick around the PriceListRepository bound in the
 * requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.PriceListRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class PriceListInteractor__Factory implements Factory<PriceListInteractor> {
  @Override
  public PriceListInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getTargetScope hands back the caller's scope, so the repository is looked up where the
    // interactor was requested, not in a scope this factory chooses.
    PriceListRepository priceListRepository = targetScope.getInstance(PriceListRepository.class);
    return new PriceListInteractor(priceListRepository);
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
