/*
 * Creates a DiagnosticsListPresenter by resolving five dependencies from the given scope and
 * passing them to its constructor in a fixed order. Four are resolved by class alone; the Subject
 * is resolved by class plus a name, so it needs a named binding. Each call returns a new
 * presenter, and the flags report no scope annotation.
 */
package co.jalrovex.profiklinik.presentation.diagnostics;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.domain.interactor.DiagnosticsInteractor;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DiagnosticsListPresenter__Factory implements Factory<DiagnosticsListPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public DiagnosticsListPresenter createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    Object lparam0 = toothpickparentscope.getInstance(Router.class);
    Object lparam1 = toothpickparentscope.getInstance(DiagnosticsInteractor.class);
    Object lparam2 = toothpickparentscope.getInstance(SchedulersProvider.class);
    Object lparam3 = toothpickparentscope.getInstance(ErrorHandler.class);
    // The lookup key is the Subject class plus this exact name string. An unnamed Subject binding
    // will not satisfy it, so renaming the qualifier requires changing the module binding as well.
    Object lparam4 = toothpickparentscope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    // Each resolved value is cast from Object in constructor order. A binding of the wrong type
    // fails here with a ClassCastException rather than at lookup.
    final DiagnosticsListPresenter diagnosticslistpresenterInstance = new DiagnosticsListPresenter((Router) lparam0
    , (DiagnosticsInteractor) lparam1
    , (SchedulersProvider) lparam2
    , (ErrorHandler) lparam3
    , (Subject) lparam4
    );
    return diagnosticslistpresenterInstance;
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
