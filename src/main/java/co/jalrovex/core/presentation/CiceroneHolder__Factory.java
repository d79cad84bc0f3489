/*
 * Toothpick factory producing a new CiceroneHolder from its empty constructor each call, with no
 * scope annotation, no singleton flag, and the caller's scope as target.
 */
package co.jalrovex.core.presentation;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CiceroneHolder__Factory implements Factory<CiceroneHolder> {

  @Override public CiceroneHolder createInstance(Scope scope) {
    CiceroneHolder target = new CiceroneHolder();
    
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
