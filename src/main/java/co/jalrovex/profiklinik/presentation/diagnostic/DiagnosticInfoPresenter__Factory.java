/*
 * Builds a new DiagnosticInfoPresenter on each createInstance call by resolving its single
 * dependency, the Router, from the scope it is given, and reports to Toothpick that the presenter
 * is neither scoped nor a scoped singleton.
 */
package co.jalrovex.profiklinik.presentation.diagnostic;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DiagnosticInfoPresenter__Factory implements Factory<DiagnosticInfoPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public DiagnosticInfoPresenter createInstance(Scope scope) {
    // getTargetScope returns the same scope, so the Router is looked up in the caller's scope and,
    // under Toothpick's lookup, its parents.
    Scope toothpickparentscope = getTargetScope(scope);
    Object lparam0 = toothpickparentscope.getInstance(Router.class);
    final DiagnosticInfoPresenter diagnosticinfopresenterInstance = new DiagnosticInfoPresenter((Router) lparam0
    );
    return diagnosticinfopresenterInstance;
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
