/*
 * Lets Toothpick build a ScopeHandler from the Context that the requesting scope provides, and
 * creates it in that same scope rather than in a parent.
 */
package co.jalrovex.profiklinik.toothpick;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class ScopeHandler__Factory implements Factory<ScopeHandler> {
  @Override
  public ScopeHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    return new ScopeHandler(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so ScopeHandler is marked as unscoped and is not kept as a singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
