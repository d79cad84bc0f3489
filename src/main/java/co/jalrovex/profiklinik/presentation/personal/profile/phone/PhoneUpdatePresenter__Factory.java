/*
 * Supplies the Toothpick injector with new PhoneUpdatePresenter instances, resolving the same six
 * dependencies as the code-step presenter from the calling scope. Nothing is bound to a narrower
 * scope or kept as a singleton, since getTargetScope hands back its input and both flags report
 * false.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone;

import co.jalrovex.core.presentation.ResourceManager;
import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.PhoneUpdateInteractor;
import co.jalrovex.profiklinik.navigation.PhoneUpdateCallback;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class PhoneUpdatePresenter__Factory implements Factory<PhoneUpdatePresenter> {
  @Override
  public PhoneUpdatePresenter createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // The order of the getInstance calls follows the constructor parameters, so reordering either
    // one breaks the match. The Router comes from its named binding.
    PhoneUpdatePresenter phoneUpdatePresenter = new PhoneUpdatePresenter(target.getInstance(PhoneUpdateInteractor.class), target.getInstance(SchedulersProvider.class), target.getInstance(PhoneUpdateCallback.class), target.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter"), target.getInstance(ErrorHandler.class), target.getInstance(ResourceManager.class));
    return phoneUpdatePresenter;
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
