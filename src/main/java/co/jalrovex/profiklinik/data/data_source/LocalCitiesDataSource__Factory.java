/*
 * Creates a LocalCitiesDataSource for Toothpick with its no-argument constructor, needing no
 * bindings from the scope.
 */
package co.jalrovex.profiklinik.data.data_source;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for LocalCitiesDataSource. */
public final class LocalCitiesDataSource__Factory implements Factory<LocalCitiesDataSource> {
  @Override
  @SuppressWarnings("unchecked")
  public LocalCitiesDataSource createInstance(Scope scope) {
    // The scope argument is unused here because the constructor takes no dependencies.
    return new LocalCitiesDataSource();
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
