/*
 * Creates a DoctorsListPresenter from ten dependencies resolved in the given scope: six by class
 * alone and four by class plus a name. The named ones are the user-flow Router, the category id,
 * the category name and the telemedicine flag. Each call builds a new presenter with the values in
 * constructor order, and the flags report no scope annotation.
 */
package co.jalrovex.profiklinik.presentation.doctors;

import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.core.toothpick.PrimitiveWrapper;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.data.SpecialtyType;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorsListPresenter__Factory implements Factory<DoctorsListPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public DoctorsListPresenter createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    // Unnamed lookups here resolve the same class bindings used by the other presenter factories
    // in this package.
    Object lparam0 = toothpickparentscope.getInstance(DoctorsInteractor.class);
    Object lparam1 = toothpickparentscope.getInstance(ProfileInteractor.class);
    Object lparam2 = toothpickparentscope.getInstance(SchedulersProvider.class);
    Object lparam3 = toothpickparentscope.getInstance(ErrorHandler.class);
    Object lparam4 = toothpickparentscope.getInstance(SpecialtyType.class);
    Object lparam5 = toothpickparentscope.getInstance(AnalyticsInteractor.class);
    Object lparam6 = toothpickparentscope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    // The category id is read from a PrimitiveWrapper binding by name, so its binding must be
    // registered under exactly this string.
    Object lparam7 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.CategoryId");
    // The category name is resolved as a String under this name, whereas
    // DoctorInfoPresenter__Factory resolves the same name as a PrimitiveWrapper. A scope serving
    // both presenters needs a binding for each class under this name.
    Object lparam8 = toothpickparentscope.getInstance(String.class, "co.jalrovex.profiklinik.toothpick.CategoryName");
    // Same name and class as the telemedicine lookups in the other doctor factories.
    Object lparam9 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.ForTelemedicine");
    // Values are cast and passed in lookup order. The two PrimitiveWrapper slots are only kept
    // apart by their position and lookup names.
    final DoctorsListPresenter doctorslistpresenterInstance = new DoctorsListPresenter((DoctorsInteractor) lparam0
    , (ProfileInteractor) lparam1
    , (SchedulersProvider) lparam2
    , (ErrorHandler) lparam3
    , (SpecialtyType) lparam4
    , (AnalyticsInteractor) lparam5
    , (Router) lparam6
    , (PrimitiveWrapper) lparam7
    , (String) lparam8
    , (PrimitiveWrapper) lparam9
    );
    return doctorslistpresenterInstance;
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
