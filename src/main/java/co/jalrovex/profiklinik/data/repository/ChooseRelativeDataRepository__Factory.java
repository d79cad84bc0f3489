/*
 * Creates ChooseRelativeDataRepository objects for Toothpick. The constructor takes no arguments,
 * so the scope is never read and there is no dependency to resolve.
 */
package co.jalrovex.profiklinik.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class ChooseRelativeDataRepository__Factory implements Factory<ChooseRelativeDataRepository> {
  @Override
  public ChooseRelativeDataRepository createInstance(Scope scope) {
    return new ChooseRelativeDataRepository();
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
