/*
 * Builds a ContainerFragment in two steps: the no-argument constructor, then field injection by
 * ContainerFragment__MemberInjector from the same scope. Both flag methods return false, so the
 * fragment is neither tied to a scope nor marked as a singleton within one.
 */
package co.jalrovex.profiklinik.presentation.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContainerFragment__Factory implements Factory<ContainerFragment> {
  private MemberInjector<ContainerFragment> memberInjector = new ContainerFragment__MemberInjector();

  @Override public ContainerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContainerFragment containerFragment = new ContainerFragment();
    memberInjector.inject(containerFragment, targetScope);
    return containerFragment;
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
