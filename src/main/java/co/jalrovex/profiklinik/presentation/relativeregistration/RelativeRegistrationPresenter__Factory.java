/*
 * Builds a RelativeRegistrationPresenter for Toothpick from seven dependencies: three interactors,
 * three presentation and network services, and a named Router. All are resolved from the scope
 * passed in, which getTargetScope returns unchanged. The values go to the constructor in the same
 * order they are fetched. Neither annotation flag is set, so each call creates a new presenter.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RelativeRegistrationPresenter__Factory implements Factory<RelativeRegistrationPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RelativeRegistrationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.ProfileInteractor.class);
    Object param2 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.RelativesInteractor.class);
    Object param3 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor.class);
    Object param4 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    Object param5 = targetScope.getInstance(co.jalrovex.core.presentation.ResourceManager.class);
    Object param6 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    // The Router is the one bound as "UserFlowRouter", so any navigation it performs runs through
    // that named router.
    Object param7 = targetScope.getInstance(ru.terrakok.cicerone.Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // The seven casts and their order must match the constructor's signature. Adding a dependency
    // means adding a lookup here in the matching position.
    return new RelativeRegistrationPresenter((co.jalrovex.profiklinik.domain.interactor.ProfileInteractor) param1, (co.jalrovex.profiklinik.domain.interactor.RelativesInteractor) param2, (co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor) param3, (co.jalrovex.core.presentation.SchedulersProvider) param4, (co.jalrovex.core.presentation.ResourceManager) param5, (co.jalrovex.network.ErrorHandler) param6, (ru.terrakok.cicerone.Router) param7);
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
