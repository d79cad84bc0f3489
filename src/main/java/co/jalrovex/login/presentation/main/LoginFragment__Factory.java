/*
 * Creates a LoginFragment with its no-argument constructor and then fills its injected fields
 * through LoginFragment__MemberInjector, so the fragment is fully set up only after inject
 * returns.
 */
package co.jalrovex.login.presentation.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginFragment__Factory implements Factory<LoginFragment> {
  /**
   * A single injector is held per factory and reused for every fragment this factory creates.
   */
  private MemberInjector<LoginFragment> memberInjector = new LoginFragment__MemberInjector();

  @Override
  public LoginFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoginFragment loginFragment = new LoginFragment();
    memberInjector.inject(loginFragment, targetScope);
    return loginFragment;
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
