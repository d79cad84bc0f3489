/*
 * Fills an existing AppActivity's navigatorHolder field with the NavigatorHolder resolved from the
 * given scope.
 */
package co.jalrovex.profiklinik.presentation.global;

import ru.terrakok.cicerone.NavigatorHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppActivity__MemberInjector implements MemberInjector<AppActivity> {
  @Override
  public void inject(AppActivity target, Scope scope) {
    target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
  }
}
