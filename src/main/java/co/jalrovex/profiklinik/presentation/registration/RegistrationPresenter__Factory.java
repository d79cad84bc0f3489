/*
 * Builds a RegistrationPresenter for the Toothpick injector. createInstance resolves six
 * dependencies from the scope it is handed and passes them to the constructor in the same order.
 * The Router is requested under the "UserFlowRouter" name, so it comes from that named binding and
 * not from an unnamed Router. getTargetScope returns its argument and both annotation flags are
 * false, so every request builds a new presenter from the caller's own scope.
 */
package co.jalrovex.profiklinik.presentation.registration;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RegistrationPresenter__Factory implements Factory<RegistrationPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RegistrationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    Object param2 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    Object param3 = targetScope.getInstance(co.jalrovex.core.presentation.ResourceManager.class);
    Object param4 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.ProfileInteractor.class);
    Object param5 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor.class);
    Object param6 = targetScope.getInstance(ru.terrakok.cicerone.Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // Each cast assumes the scope returned the type it was asked for. The param numbering has to
    // follow the constructor's parameter order, or arguments of matching types would be swapped.
    return new RegistrationPresenter((co.jalrovex.core.presentation.SchedulersProvider) param1, (co.jalrovex.network.ErrorHandler) param2, (co.jalrovex.core.presentation.ResourceManager) param3, (co.jalrovex.profiklinik.domain.interactor.ProfileInteractor) param4, (co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor) param5, (ru.terrakok.cicerone.Router) param6);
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
