/*
 * Builds a SingleRelativePresenter for Toothpick from one dependency. On every request it creates
 * a new presenter in the caller's scope.
 */
package co.jalrovex.profiklinik.presentation.relative;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SingleRelativePresenter__Factory implements Factory<SingleRelativePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SingleRelativePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Router is taken from the binding named "UserFlowRouter", not from an unnamed Router
    // binding.
    Object param1 = targetScope.getInstance(ru.terrakok.cicerone.Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    return new SingleRelativePresenter((ru.terrakok.cicerone.Router) param1);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasScopeAnnotation() {
    return false;
  }
}
