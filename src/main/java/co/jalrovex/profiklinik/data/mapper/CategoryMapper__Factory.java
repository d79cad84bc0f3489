/*
 * Creates a CategoryMapper for Toothpick through its no-argument constructor, taking nothing from
 * the scope.
 */
package co.jalrovex.profiklinik.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for CategoryMapper. */
public final class CategoryMapper__Factory implements Factory<CategoryMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public CategoryMapper createInstance(Scope scope) {
    return new CategoryMapper();
  }

  /**
   * Returning the given scope means the mapper is created where it is requested.
   */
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
