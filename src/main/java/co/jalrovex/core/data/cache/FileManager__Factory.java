/*
 * Toothpick factory that builds a new FileManager through its no-argument constructor, declares no
 * scope annotation, and resolves in the scope that asks.
 */
package co.jalrovex.core.data.cache;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FileManager__Factory implements Factory<FileManager> {

  @Override public FileManager createInstance(Scope scope) {
    FileManager target = new FileManager();
    
    return target;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned unchanged, so no parent scope is looked up.
    return scope;
  }
}
