/*
 * Assembles a DrawerPresenter from six scope bindings. The profile, scheduler and analytics
 * services are resolved by type, and a Router, a Subject and a Relay are looked up by name. Each
 * createInstance call constructs a new presenter and passes the six values in constructor order.
 */
package co.jalrovex.profiklinik.presentation.main;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DrawerPresenter__Factory implements Factory<DrawerPresenter> {
  @Override public DrawerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileInteractor profileInteractor = targetScope.getInstance(ProfileInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    AnalyticsInteractor analyticsInteractor = targetScope.getInstance(AnalyticsInteractor.class);
    // Uses the UserFlowRouter name, so it receives the same Router binding that UserFlowPresenter,
    // PaymentPresenter and PaymentDetailsPresenter request.
    Router router = targetScope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    Subject menuSubject = targetScope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    // Requested under OpenHistorySubject, the name UserFlowPresenter and PaymentPresenter also
    // use, so all three presenters are wired to that one binding. Renaming the qualifier here
    // alone would disconnect the drawer from it.
    Relay historyRelay = targetScope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    DrawerPresenter drawerPresenter = new DrawerPresenter(profileInteractor, schedulersProvider, analyticsInteractor, router, menuSubject, historyRelay);
    return drawerPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
