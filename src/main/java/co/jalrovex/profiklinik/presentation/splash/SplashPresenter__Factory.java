package co.jalrovex.profiklinik.presentation.splash;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SplashPresenter__Factory implements Factory<SplashPresenter> {

  @Override
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // There are two separate Router bindings: the unnamed one and the one named UserFlowRouter.
    // The constructor takes them in that order.
    Router router = targetScope.getInstance(Router.class);
    Router userFlowRouter = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    return new SplashPresenter(router, userFlowRouter);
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
