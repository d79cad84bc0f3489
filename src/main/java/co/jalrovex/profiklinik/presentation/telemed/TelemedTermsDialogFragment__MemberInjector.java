/*
 * Writes the fragment's router field straight from the scope, using the Router named
 * UserFlowRouter. This is the same named binding the signup presenter receives.
 */
package co.jalrovex.profiklinik.presentation.telemed;

import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TelemedTermsDialogFragment__MemberInjector implements MemberInjector<TelemedTermsDialogFragment> {

  @Override
  public void inject(TelemedTermsDialogFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
  }
}
