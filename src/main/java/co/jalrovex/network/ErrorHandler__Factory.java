/*
 * Provides an ErrorHandler for Toothpick in the root scope. getTargetScope climbs to the root and
 * hasScopeAnnotation is true, so the handler is kept at the root whichever child scope asks for
 * it.
 */
package co.jalrovex.network;

import co.jalrovex.core.presentation.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandler__Factory implements Factory<ErrorHandler> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public ErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This lookup runs in the root scope, not the caller's, so ResourceManager must be bound at
    // the root, because bindings made only in child scopes are not visible here.
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new ErrorHandler(resourceManager);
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
