/*
 * Makes a new TelemedPagerPresenter on every call from three bindings in the passed scope: a
 * Subject named MenuSubject, a Relay named OpenHistorySubject and the schedulers provider. Both
 * streams are matched by raw type plus name. A Subject or Relay bound without these exact names
 * will not be used.
 */
package co.jalrovex.profiklinik.presentation.telemed;

import co.jalrovex.core.presentation.SchedulersProvider;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TelemedPagerPresenter__Factory implements Factory<TelemedPagerPresenter> {

  @Override
  public TelemedPagerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Subject menuSubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    // The qualifier is called OpenHistorySubject, but it is requested as a Relay, so the binding
    // under that name must be a Relay.
    Relay openHistory = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    SchedulersProvider schedulers = targetScope.getInstance(SchedulersProvider.class);
    return new TelemedPagerPresenter(menuSubject, openHistory, schedulers);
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
