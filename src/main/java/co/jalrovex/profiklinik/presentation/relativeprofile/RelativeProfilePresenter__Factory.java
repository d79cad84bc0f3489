/*
 * Builds a RelativeProfilePresenter for Toothpick. It resolves four services and a named relative
 * id from the scope passed in and hands them to the constructor in lookup order. getTargetScope
 * returns the same scope and both annotation checks report false, so no instance is shared: each
 * request creates a new presenter.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RelativeProfilePresenter__Factory implements Factory<RelativeProfilePresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RelativeProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.RelativesInteractor.class);
    Object param2 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    Object param3 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    Object param4 = targetScope.getInstance(co.jalrovex.core.presentation.ResourceManager.class);
    // The id lookup uses the "RelativeId" name, so the presenter reads whichever PrimitiveWrapper
    // the enclosing scope bound under that name.
    Object param5 = targetScope.getInstance(co.jalrovex.core.toothpick.PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.RelativeId");
    return new RelativeProfilePresenter((co.jalrovex.profiklinik.domain.interactor.RelativesInteractor) param1, (co.jalrovex.core.presentation.SchedulersProvider) param2, (co.jalrovex.network.ErrorHandler) param3, (co.jalrovex.core.presentation.ResourceManager) param4, (co.jalrovex.core.toothpick.PrimitiveWrapper) param5);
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
