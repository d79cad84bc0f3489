package co.jalrovex.profiklinik.data;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for AnalyticsEventReporterImpl. */
public final class AnalyticsEventReporterImpl__Factory implements Factory<AnalyticsEventReporterImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public AnalyticsEventReporterImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getTargetScope returns the requesting scope unchanged. A FirebaseAnalytics binding must
    // therefore be visible from that scope or a parent scope.
    com.google.firebase.analytics.FirebaseAnalytics param1 = (com.google.firebase.analytics.FirebaseAnalytics) targetScope.getInstance(com.google.firebase.analytics.FirebaseAnalytics.class);
    return new AnalyticsEventReporterImpl(param1);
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
