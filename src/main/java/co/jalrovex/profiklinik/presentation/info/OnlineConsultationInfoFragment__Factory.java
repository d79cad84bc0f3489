/*
 * Creates an OnlineConsultationInfoFragment for Toothpick. createInstance constructs the fragment
 * and then runs one injector, held in a field, on it in the caller's scope.
 */
package co.jalrovex.profiklinik.presentation.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnlineConsultationInfoFragment__Factory implements Factory<OnlineConsultationInfoFragment> {
  private MemberInjector<OnlineConsultationInfoFragment> memberInjector = new OnlineConsultationInfoFragment__MemberInjector();

  @Override public OnlineConsultationInfoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnlineConsultationInfoFragment onlineConsultationInfoFragment = new OnlineConsultationInfoFragment();
    memberInjector.inject(onlineConsultationInfoFragment, targetScope);
    return onlineConsultationInfoFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the fragment belongs to no particular scope, and every call yields a
   * fresh fragment.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
