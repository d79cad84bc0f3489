/*
 * Builds a SignUpPresenter for Toothpick. It resolves two interactors, the error handler, the
 * resource manager, the schedulers provider and the "UserFlowRouter" Router from the given scope.
 * It passes them to the constructor in that order. getTargetScope returns the incoming scope and
 * both annotation flags are false, so a new presenter is created for each request and is not
 * cached by this factory.
 */
package co.jalrovex.profiklinik.presentation.signup;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SignUpPresenter__Factory implements Factory<SignUpPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public SignUpPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor.class);
    Object param2 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.RelativesInteractor.class);
    Object param3 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    Object param4 = targetScope.getInstance(co.jalrovex.core.presentation.ResourceManager.class);
    Object param5 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    // Only the Router is fetched by name, so it is the binding registered as "UserFlowRouter".
    Object param6 = targetScope.getInstance(ru.terrakok.cicerone.Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // The cast sequence mirrors the constructor's parameter order. Reordering lookups without
    // reordering the casts would pass the wrong dependency.
    return new SignUpPresenter((co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor) param1, (co.jalrovex.profiklinik.domain.interactor.RelativesInteractor) param2, (co.jalrovex.network.ErrorHandler) param3, (co.jalrovex.core.presentation.ResourceManager) param4, (co.jalrovex.core.presentation.SchedulersProvider) param5, (ru.terrakok.cicerone.Router) param6);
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
