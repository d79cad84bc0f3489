/*
 * Toothpick factory that builds a ResourceManager around a Context taken from the requesting
 * scope; it declares no scope annotation and no singleton flag.
 */
package co.jalrovex.core.presentation;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ResourceManager__Factory implements Factory<ResourceManager> {

  @Override public ResourceManager createInstance(Scope scope) {
    // The Context comes from getTargetScope, which here is the caller's own scope.
    Context context = getTargetScope(scope).getInstance(Context.class);
    ResourceManager target = new ResourceManager(context);
    
    return target;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
