/*
 * Builds a PhoneUpdateCodePresenter for the Toothpick injector from bindings found in the scope it
 * is given. getTargetScope returns that scope unchanged and both annotation checks return false,
 * so each createInstance call makes a fresh presenter rather than reusing one.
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

public final class PhoneUpdateCodePresenter__Factory implements Factory<PhoneUpdateCodePresenter> {
  @Override
  public PhoneUpdateCodePresenter createInstance(Scope scope) {
    Scope target = getTargetScope(scope);
    // Arguments are fetched in the constructor's parameter order. The Router is looked up by its
    // UserFlowRouter name, so the scope must hold a Router bound under that name, not just an
    // unnamed one.
    PhoneUpdateCodePresenter phoneUpdateCodePresenter = new PhoneUpdateCodePresenter(target.getInstance(PhoneUpdateInteractor.class), target.getInstance(SchedulersProvider.class), target.getInstance(PhoneUpdateCallback.class), target.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter"), target.getInstance(ErrorHandler.class), target.getInstance(ResourceManager.class));
    return phoneUpdateCodePresenter;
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
