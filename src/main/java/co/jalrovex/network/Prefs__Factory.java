/*
 * Provides Prefs in the root scope, where the scope-annotation flag makes Toothpick keep one
 * instance.
 */
package co.jalrovex.network;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class Prefs__Factory implements Factory<Prefs> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public Prefs createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Context is taken from the root scope, so a Context bound only in a child scope is not seen
    // here.
    Context context = targetScope.getInstance(Context.class);
    return new Prefs(context);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
