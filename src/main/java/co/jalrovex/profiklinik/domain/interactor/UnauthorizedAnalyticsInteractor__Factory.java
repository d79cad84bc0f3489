/*
 * Builds an UnauthorizedAnalyticsInteractor for Toothpick from an AnalyticsEventReporter and the
 * Android Context, both resolved from the requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import android.content.Context;

import co.jalrovex.profiklinik.data.AnalyticsEventReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class UnauthorizedAnalyticsInteractor__Factory implements Factory<UnauthorizedAnalyticsInteractor> {
  @Override
  public UnauthorizedAnalyticsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the AnalyticsInteractor factory, this one requests no ProfileRepository, so the
    // interactor can be built when only the reporter and a Context are bound.
    AnalyticsEventReporter analyticsEventReporter = targetScope.getInstance(AnalyticsEventReporter.class);
    Context context = targetScope.getInstance(Context.class);
    return new UnauthorizedAnalyticsInteractor(analyticsEventReporter, context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
