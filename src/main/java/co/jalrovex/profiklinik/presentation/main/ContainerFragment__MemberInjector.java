/*
 * Sets the fragment's ciceroneHolder field from the scope's unnamed CiceroneHolder binding. The
 * direct assignment means that field cannot be private.
 */
package co.jalrovex.profiklinik.presentation.main;

import co.jalrovex.core.presentation.CiceroneHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContainerFragment__MemberInjector implements MemberInjector<ContainerFragment> {
  @Override public void inject(ContainerFragment target, Scope scope) {
    target.ciceroneHolder = scope.getInstance(CiceroneHolder.class);
  }
}
