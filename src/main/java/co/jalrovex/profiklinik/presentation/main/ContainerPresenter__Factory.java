/*
 * Creates a ContainerPresenter by resolving its three constructor arguments from the given scope
 * and passing them in the same order.
 */
package co.jalrovex.profiklinik.presentation.main;

import co.jalrovex.core.presentation.SchedulersProvider;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ContainerPresenter__Factory implements Factory<ContainerPresenter> {
  @Override public ContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up under the ContainerRouter name, not UserFlowRouter, so this is a different Router
    // binding from the one the user-flow presenters receive. A scope that lacks this named Router
    // cannot build the presenter.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.ContainerRouter");
    // The container tag is the String bound under the ContainerTag name.
    String containerTag = targetScope.getInstance(String.class, "co.jalrovex.profiklinik.toothpick.ContainerTag");
    // Resolved without a name, so the scope's unnamed SchedulersProvider binding is used.
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ContainerPresenter containerPresenter = new ContainerPresenter(router, containerTag, schedulersProvider);
    return containerPresenter;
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
