/*
 * Builds a PclPrefsAuthHolder for Toothpick from an Android Context and a Gson instance, both
 * resolved in the requesting scope.
 */
package co.jalrovex.profiklinik.data.auth;

import android.content.Context;

import com.google.gson.Gson;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for PclPrefsAuthHolder. */
public final class PclPrefsAuthHolder__Factory implements Factory<PclPrefsAuthHolder> {
  @Override
  @SuppressWarnings("unchecked")
  public PclPrefsAuthHolder createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so the Context and Gson bindings must be
    // reachable from the caller's scope or its parents.
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    Gson param2 = targetScope.getInstance(Gson.class);
    return new PclPrefsAuthHolder(param1, param2);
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
