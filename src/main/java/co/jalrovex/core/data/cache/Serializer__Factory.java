/*
 * Toothpick factory that creates a Serializer with no dependencies; it reports a scope annotation
 * and binds to the root scope of whichever scope requests it.
 */
package co.jalrovex.core.data.cache;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class Serializer__Factory implements Factory<Serializer> {

  @Override public Serializer createInstance(Scope scope) {
    Serializer target = new Serializer();
    
    return target;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Walks up to the root, so the instance belongs to the top scope even when a child scope asks.
    return scope.getRootScope();
  }
}
