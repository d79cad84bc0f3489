/*
 * Sets the fragment's ciceroneHolder field directly from the scope, so that field must be
 * non-private and visible within this package.
 */
package co.jalrovex.login.presentation.main;

import co.jalrovex.core.presentation.CiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginFragment__MemberInjector implements MemberInjector<LoginFragment> {
  @Override
  public void inject(LoginFragment target, Scope scope) {
    target.ciceroneHolder = scope.getInstance(CiceroneHolder.class);
  }
}
