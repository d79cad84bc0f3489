/*
 * Fills the fragment's router field by asking the scope for the Router bound under the
 * UserFlowRouter name.
 */
package co.jalrovex.profiklinik.presentation.info;

import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgreementExampleFragment__MemberInjector implements MemberInjector<AgreementExampleFragment> {
  @Override public void inject(AgreementExampleFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
  }
}
