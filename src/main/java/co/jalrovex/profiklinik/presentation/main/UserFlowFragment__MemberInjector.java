/*
 * Sets the fragment's ciceroneHolder field from the scope's unnamed CiceroneHolder binding. The
 * direct assignment requires that field to be non-private.
 */
package co.jalrovex.profiklinik.presentation.main;

import co.jalrovex.core.presentation.CiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserFlowFragment__MemberInjector implements MemberInjector<UserFlowFragment> {
  @Override public void inject(UserFlowFragment target, Scope scope) {
    target.ciceroneHolder = scope.getInstance(CiceroneHolder.class);
  }
}
