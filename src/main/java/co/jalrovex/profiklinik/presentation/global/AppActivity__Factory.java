/*
 * Builds an AppActivity for Toothpick by calling its no-argument constructor and then filling its
 * injected fields through the member injector, using the scope it was asked from.
 */
package co.jalrovex.profiklinik.presentation.global;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__Factory implements Factory<AppActivity> {
  private MemberInjector<AppActivity> memberInjector = new AppActivity__MemberInjector();

  @Override
  public AppActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppActivity appActivity = new AppActivity();
    memberInjector.inject(appActivity, targetScope);
    return appActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Neither flag is set, so the factory declares no scope or singleton binding.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
