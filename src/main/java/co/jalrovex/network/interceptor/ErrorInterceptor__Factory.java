/*
 * Builds an ErrorInterceptor from the auth holder, a ResourceManager and a Subject bound under the
 * NotActivatedSubject name, all resolved in the requesting scope, and passes them in constructor
 * order.
 */
package co.jalrovex.network.interceptor;

import co.jalrovex.core.data.PclAuthHolder;
import co.jalrovex.core.presentation.ResourceManager;

import io.reactivex.subjects.Subject;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorInterceptor__Factory implements Factory<ErrorInterceptor> {
  @Override
  public ErrorInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PclAuthHolder pclAuthHolder = targetScope.getInstance(PclAuthHolder.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // Subject is fetched as a raw type by name, so the element type of the bound subject is not
    // checked here. The string must exactly equal the qualifier's fully qualified name.
    Subject notActivatedSubject = targetScope.getInstance(Subject.class, "co.jalrovex.core.toothpick.NotActivatedSubject");
    return new ErrorInterceptor(pclAuthHolder, resourceManager, notActivatedSubject);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
