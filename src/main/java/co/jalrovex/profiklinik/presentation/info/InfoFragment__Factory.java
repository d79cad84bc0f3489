/*
 * Creates an InfoFragment for Toothpick by constructing it and then injecting its fields from the
 * caller's scope, which getTargetScope passes through unchanged.
 */
package co.jalrovex.profiklinik.presentation.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InfoFragment__Factory implements Factory<InfoFragment> {
  private MemberInjector<InfoFragment> memberInjector = new InfoFragment__MemberInjector();

  /**
   * Construction must come before inject, which writes into the new object's fields.
   */
  @Override public InfoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InfoFragment infoFragment = new InfoFragment();
    memberInjector.inject(infoFragment, targetScope);
    return infoFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
