/*
 * Fills only the fragment's router field, from the Router bound under the UserFlowRouter name in
 * the given scope.
 */
package co.jalrovex.profiklinik.presentation.info;

import ru.terrakok.cicerone.Router;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnlineConsultationInfoFragment__MemberInjector implements MemberInjector<OnlineConsultationInfoFragment> {
  @Override public void inject(OnlineConsultationInfoFragment target, Scope scope) {
    target.router = scope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
  }
}
