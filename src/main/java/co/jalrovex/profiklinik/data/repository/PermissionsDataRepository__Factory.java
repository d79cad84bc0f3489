/*
 * Builds a PermissionsDataRepository for Toothpick by taking the Android Context bound in the
 * requesting scope and passing it to the constructor.
 */
package co.jalrovex.profiklinik.data.repository;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class PermissionsDataRepository__Factory implements Factory<PermissionsDataRepository> {
  @Override
  public PermissionsDataRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository receives whatever Context that scope binds, and the factory picks none of its
    // own.
    Context context = targetScope.getInstance(Context.class);
    return new PermissionsDataRepository(context);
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
