/*
 * Creates a PaymentDetailsPresenter whose single dependency is the Router named UserFlowRouter
 * from the given scope. Because getTargetScope returns that scope unchanged and both flags are
 * false, resolution is not redirected and the presenter is not scoped.
 */
package co.jalrovex.profiklinik.presentation.paymentdetails;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentDetailsPresenter__Factory implements Factory<PaymentDetailsPresenter> {
  @Override public PaymentDetailsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    PaymentDetailsPresenter paymentDetailsPresenter = new PaymentDetailsPresenter(router);
    return paymentDetailsPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
