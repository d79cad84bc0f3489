/*
 * Builds a RelativesPresenter for Toothpick. It fetches the relatives interactor, a model mapper,
 * the error handler, the schedulers provider and the "UserFlowRouter" Router from the given scope
 * and passes them to the constructor in that order. The factory resolves from the caller's scope
 * and reports no scope or singleton annotation, so each request gets a new presenter.
 */
package co.jalrovex.profiklinik.presentation.relatives;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RelativesPresenter__Factory implements Factory<RelativesPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RelativesPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.RelativesInteractor.class);
    Object param2 = targetScope.getInstance(co.jalrovex.profiklinik.presentation.mapper.RelativeModelMapper.class);
    Object param3 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    Object param4 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    // Named lookup: this returns the Router bound as "UserFlowRouter", not an unnamed Router.
    Object param5 = targetScope.getInstance(ru.terrakok.cicerone.Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    return new RelativesPresenter((co.jalrovex.profiklinik.domain.interactor.RelativesInteractor) param1, (co.jalrovex.profiklinik.presentation.mapper.RelativeModelMapper) param2, (co.jalrovex.network.ErrorHandler) param3, (co.jalrovex.core.presentation.SchedulersProvider) param4, (ru.terrakok.cicerone.Router) param5);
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
