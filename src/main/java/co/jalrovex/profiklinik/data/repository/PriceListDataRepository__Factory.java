/*
 * Builds a PriceListDataRepository for Toothpick from a price-category mapper, a price mapper, a
 * ResourceManager and a Retrofit instance, each resolved from the scope passed in.
 */
package co.jalrovex.profiklinik.data.repository;

import co.jalrovex.core.presentation.ResourceManager;
import co.jalrovex.profiklinik.data.mapper.PriceCategoryMapper;
import co.jalrovex.profiklinik.data.mapper.PriceMapper;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class PriceListDataRepository__Factory implements Factory<PriceListDataRepository> {
  @Override
  public PriceListDataRepository createInstance(Scope scope) {
    // All four must be reachable from this scope, because the factory supplies no defaults, so the
    // repository cannot be built without each binding.
    Scope targetScope = getTargetScope(scope);
    PriceCategoryMapper priceCategoryMapper = targetScope.getInstance(PriceCategoryMapper.class);
    PriceMapper priceMapper = targetScope.getInstance(PriceMapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new PriceListDataRepository(priceCategoryMapper, priceMapper, resourceManager, retrofit);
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
