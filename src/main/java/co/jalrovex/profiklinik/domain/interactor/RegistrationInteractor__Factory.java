/*
 * Creates RegistrationInteractor objects for Toothpick through the no-argument constructor, so the
 * scope is ignored and nothing is resolved from it.
 */
package co.jalrovex.profiklinik.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistrationInteractor__Factory implements Factory<RegistrationInteractor> {
  @Override
  public RegistrationInteractor createInstance(Scope scope) {
    return new RegistrationInteractor();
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
