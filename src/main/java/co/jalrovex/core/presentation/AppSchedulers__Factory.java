/*
 * Toothpick factory that makes a fresh AppSchedulers with its no-argument constructor, declares
 * neither scope nor singleton annotations, and serves the requesting scope.
 */
package co.jalrovex.core.presentation;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AppSchedulers__Factory implements Factory<AppSchedulers> {

  @Override public AppSchedulers createInstance(Scope scope) {
    AppSchedulers target = new AppSchedulers();
    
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
