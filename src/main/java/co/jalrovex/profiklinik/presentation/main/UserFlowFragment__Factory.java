/*
 * Builds a UserFlowFragment with its no-argument constructor and then fills its fields through
 * UserFlowFragment__MemberInjector from the same scope. The flag methods report no scope
 * annotation and no per-scope singleton, so each call yields a new fragment.
 */
package co.jalrovex.profiklinik.presentation.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserFlowFragment__Factory implements Factory<UserFlowFragment> {
  private MemberInjector<UserFlowFragment> memberInjector = new UserFlowFragment__MemberInjector();

  @Override public UserFlowFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserFlowFragment userFlowFragment = new UserFlowFragment();
    memberInjector.inject(userFlowFragment, targetScope);
    return userFlowFragment;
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
