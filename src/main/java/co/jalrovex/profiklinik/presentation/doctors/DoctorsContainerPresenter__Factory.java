/*
 * Creates a DoctorsContainerPresenter from eight dependencies resolved in the given scope. Five
 * are looked up by class alone and three by class plus a name: the user-flow Router, the menu
 * Subject and a PrimitiveWrapper. The presenter is constructed fresh on every call and passed the
 * resolved values in constructor order. The flags report neither a scope annotation nor a scoped
 * singleton.
 */
package co.jalrovex.profiklinik.presentation.doctors;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.core.toothpick.PrimitiveWrapper;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.data.SpecialtyType;
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;

import io.reactivex.subjects.Subject;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorsContainerPresenter__Factory implements Factory<DoctorsContainerPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public DoctorsContainerPresenter createInstance(Scope scope) {
    // getTargetScope returns the passed scope unchanged, so every lookup starts from the caller's
    // scope.
    Scope toothpickparentscope = getTargetScope(scope);
    Object lparam0 = toothpickparentscope.getInstance(DoctorsInteractor.class);
    Object lparam1 = toothpickparentscope.getInstance(ProfileInteractor.class);
    Object lparam2 = toothpickparentscope.getInstance(SchedulersProvider.class);
    Object lparam3 = toothpickparentscope.getInstance(SpecialtyType.class);
    Object lparam4 = toothpickparentscope.getInstance(ErrorHandler.class);
    // The three named lookups depend on bindings registered under these exact strings. Each needs
    // a matching named binding in the scope chain, and an unnamed binding of the same class does
    // not satisfy it.
    Object lparam5 = toothpickparentscope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // Uses the same name as the menu Subject lookup in DiagnosticsListPresenter__Factory, so the
    // two presenters resolve the same binding when created in scopes that share it.
    Object lparam6 = toothpickparentscope.getInstance(Subject.class, "co.jalrovex.profiklinik.toothpick.MenuSubject");
    Object lparam7 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.ForTelemedicine");
    // Casts and argument order follow the lookup order above. A binding of the wrong runtime type
    // fails here with a ClassCastException.
    final DoctorsContainerPresenter doctorscontainerpresenterInstance = new DoctorsContainerPresenter((DoctorsInteractor) lparam0
    , (ProfileInteractor) lparam1
    , (SchedulersProvider) lparam2
    , (SpecialtyType) lparam3
    , (ErrorHandler) lparam4
    , (Router) lparam5
    , (Subject) lparam6
    , (PrimitiveWrapper) lparam7
    );
    return doctorscontainerpresenterInstance;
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
