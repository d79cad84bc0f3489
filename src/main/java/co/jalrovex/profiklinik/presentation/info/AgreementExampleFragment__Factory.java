/*
 * Builds an AgreementExampleFragment for Toothpick with the no-argument constructor. It then has
 * the member injector fill the fragment's fields from the same scope it was asked in, because
 * getTargetScope returns its argument unchanged.
 */
package co.jalrovex.profiklinik.presentation.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgreementExampleFragment__Factory implements Factory<AgreementExampleFragment> {
  private MemberInjector<AgreementExampleFragment> memberInjector = new AgreementExampleFragment__MemberInjector();

  @Override public AgreementExampleFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AgreementExampleFragment agreementExampleFragment = new AgreementExampleFragment();
    memberInjector.inject(agreementExampleFragment, targetScope);
    return agreementExampleFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the fragment is tied to no scope, and each createInstance call
   * returns a new one.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
