/*
 * Builds a FakeLoginRepository for Toothpick with no dependencies, so the scope passed to
 * createInstance is never read, and each call returns a new instance that no scope keeps.
 */
package co.jalrovex.login.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class FakeLoginRepository__Factory implements Factory<FakeLoginRepository> {
  @Override
  public FakeLoginRepository createInstance(Scope scope) {
    return new FakeLoginRepository();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
