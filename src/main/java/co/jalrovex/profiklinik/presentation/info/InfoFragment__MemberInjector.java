/*
 * Sets the fragment's router, looked up as the Router named UserFlowRouter, and its authHolder,
 * looked up by type alone with no name.
 */
package co.jalrovex.profiklinik.presentation.info;

import co.jalrovex.core.data.PclAuthHolder;

import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InfoFragment__MemberInjector implements MemberInjector<InfoFragment> {
  @Override public void inject(InfoFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    target.authHolder = scope.getInstance(PclAuthHolder.class);
  }
}
