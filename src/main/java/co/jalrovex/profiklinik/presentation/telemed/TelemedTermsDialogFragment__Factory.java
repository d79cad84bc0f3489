/*
 * Creates the dialog fragment with its no-argument constructor, then fills its fields through the
 * member injector before returning it. Callers therefore get a fragment whose router is already
 * set. Every call makes a new fragment, while the single injector instance is reused across calls.
 */
package co.jalrovex.profiklinik.presentation.telemed;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TelemedTermsDialogFragment__Factory implements Factory<TelemedTermsDialogFragment> {
  private MemberInjector<TelemedTermsDialogFragment> memberInjector = new TelemedTermsDialogFragment__MemberInjector();

  @Override
  public TelemedTermsDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TelemedTermsDialogFragment telemedTermsDialogFragment = new TelemedTermsDialogFragment();
    // Injection has to come after construction and before return; skipping it would leave router
    // unset.
    memberInjector.inject(telemedTermsDialogFragment, targetScope);
    return telemedTermsDialogFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
