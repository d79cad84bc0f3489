/*
 * Creates a PaymentPresenter from three values taken from the given scope: the Router named
 * UserFlowRouter, the Relay named OpenHistorySubject and the unnamed ResourceManager.
 */
package co.jalrovex.profiklinik.presentation.payment;

import co.jalrovex.core.presentation.ResourceManager;

import com.jakewharton.rxrelay2.Relay;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentPresenter__Factory implements Factory<PaymentPresenter> {
  @Override public PaymentPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // This is the same named Relay that DrawerPresenter and UserFlowPresenter request, so all
    // three presenters are wired to that one binding, and its qualifier must stay identical in
    // each.
    Relay openHistorySubject = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    PaymentPresenter paymentPresenter = new PaymentPresenter(router, openHistorySubject, resourceManager);
    return paymentPresenter;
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
