/*
 * Builds a RelativesDataRepository for Toothpick from a RelativeEntityMapper and a Retrofit
 * instance, both taken from the scope passed in.
 */
package co.jalrovex.profiklinik.data.repository;

import co.jalrovex.profiklinik.data.mapper.RelativeEntityMapper;

import retrofit2.Retrofit;

import toothpick.Factory;
import toothpick.Scope;

public final class RelativesDataRepository__Factory implements Factory<RelativesDataRepository> {
  @Override
  public RelativesDataRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RelativeEntityMapper relativeEntityMapper = targetScope.getInstance(RelativeEntityMapper.class);
    // The repository factories here resolve Retrofit through the same class key, so they all
    // depend on one Retrofit binding being present in the scope.
    Retrofit retrofit = targetScope.getInstance(Retrofit.class);
    return new RelativesDataRepository(relativeEntityMapper, retrofit);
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
