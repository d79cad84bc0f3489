/*
 * Builds a RelativeAppointmentsPresenter for Toothpick. It resolves three services and a wrapped
 * relative id from the given scope, then constructs the presenter with them in that order. Because
 * getTargetScope returns its argument and neither annotation flag is set, each request yields a
 * new presenter.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RelativeAppointmentsPresenter__Factory implements Factory<RelativeAppointmentsPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public RelativeAppointmentsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(co.jalrovex.profiklinik.domain.interactor.ProfileInteractor.class);
    Object param2 = targetScope.getInstance(co.jalrovex.core.presentation.SchedulersProvider.class);
    Object param3 = targetScope.getInstance(co.jalrovex.network.ErrorHandler.class);
    // The relative id arrives boxed in a PrimitiveWrapper bound under the "RelativeId" name. The
    // scope that opens this screen therefore has to hold that named binding, so the id in it picks
    // which relative is shown.
    Object param4 = targetScope.getInstance(co.jalrovex.core.toothpick.PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.RelativeId");
    return new RelativeAppointmentsPresenter((co.jalrovex.profiklinik.domain.interactor.ProfileInteractor) param1, (co.jalrovex.core.presentation.SchedulersProvider) param2, (co.jalrovex.network.ErrorHandler) param3, (co.jalrovex.core.toothpick.PrimitiveWrapper) param4);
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
