/*
 * Builds a CityDataRepository for Toothpick from a CitiesSource and a PclAuthHolder, both resolved
 * from the requesting scope and passed to the constructor in that order.
 */
package co.jalrovex.profiklinik.data.repository;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.profiklinik.data.data_source.CitiesSource;

import toothpick.Factory;
import toothpick.Scope;

public final class CityDataRepository__Factory implements Factory<CityDataRepository> {
  @Override
  public CityDataRepository createInstance(Scope scope) {
    // Both lookups go through getTargetScope, which returns the given scope, so both types must be
    // reachable from that scope before the repository can be built.
    Scope targetScope = getTargetScope(scope);
    CitiesSource citiesSource = targetScope.getInstance(CitiesSource.class);
    PclAuthHolder authHolder = targetScope.getInstance(PclAuthHolder.class);
    return new CityDataRepository(citiesSource, authHolder);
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
