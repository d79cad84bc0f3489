/*
 * Creates a RelativeModelMapper whose only dependency, a ResourceManager, comes from the unnamed
 * binding in the given scope. The scope is used unchanged, and no instance is kept between calls.
 */
package co.jalrovex.profiklinik.presentation.mapper;

import co.jalrovex.core.presentation.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class RelativeModelMapper__Factory implements Factory<RelativeModelMapper> {
  @Override public RelativeModelMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    RelativeModelMapper relativeModelMapper = new RelativeModelMapper(resourceManager);
    return relativeModelMapper;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
