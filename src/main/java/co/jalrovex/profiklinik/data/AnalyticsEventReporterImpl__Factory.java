/*
 * Builds an AnalyticsEventReporterImpl for Toothpick by passing it the FirebaseAnalytics instance
 * resolved from the requesting scope.
 */
package co.jalrovex.profiklinik.data;

import com.google.firebase.analytics.FirebaseAnalytics;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AnalyticsEventReporterImpl. */
public final class AnalyticsEventReporterImpl__Factory implements Factory<AnalyticsEventReporterImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AnalyticsEventReporterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseAnalytics param1 = targetScope.getInstance(FirebaseAnalytics.class);
    return new AnalyticsEventReporterImpl(param1);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here means the class has no provides-singleton-in-scope annotation, so this factory
   * gives Toothpick no reason to cache the reporter.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
