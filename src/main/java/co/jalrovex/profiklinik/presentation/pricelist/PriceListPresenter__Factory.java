/*
 * Creates a PriceListPresenter from the scope passed in by the Toothpick injector. It hands the
 * presenter the price-list and analytics interactors, the schedulers, the error handler, the
 * Router named UserFlowRouter and the Subject named MenuSubject. No instance is kept: every
 * createInstance call builds a new presenter in the caller's own scope.
 */
package co.jalrovex.profiklinik.presentation.pricelist;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;
import co.jalrovex.profiklinik.domain.interactor.PriceListInteractor;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PriceListPresenter__Factory implements Factory<PriceListPresenter> {
  @Override
  public PriceListPresenter createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // Both the Router and the Subject come from named bindings, so the scope must provide them
    // under those exact names.
    PriceListPresenter priceListPresenter = new PriceListPresenter(target.getInstance(PriceListInteractor.class), target.getInstance(SchedulersProvider.class), target.getInstance(ErrorHandler.class), target.getInstance(AnalyticsInteractor.class), target.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter"), target.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject"));
    return priceListPresenter;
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
