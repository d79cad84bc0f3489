/*
 * Builds a ChooseRelativeAccountsPresenter for Toothpick by taking its five collaborators from the
 * given scope and passing them to the constructor in a fixed order. The two flag methods return
 * false for scope annotation and singleton, so each createInstance call makes a new presenter.
 * getTargetScope returns the scope it is given, so every lookup happens there.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor;
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChooseRelativeAccountsPresenter__Factory implements Factory<ChooseRelativeAccountsPresenter> {

  @Override
  public ChooseRelativeAccountsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ChooseRelativeInteractor interactor = targetScope.getInstance(ChooseRelativeInteractor.class);
    RelativesInteractor relativesInteractor = targetScope.getInstance(RelativesInteractor.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // The router is looked up under the UserFlowRouter name, so an unnamed Router binding in the
    // scope will not match it. The binding must carry that exact name.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    return new ChooseRelativeAccountsPresenter(interactor, relativesInteractor, errorHandler, schedulersProvider, router);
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
