/*
 * Creates a DoctorInfoPresenter from thirteen dependencies resolved in the given scope. Eight are
 * bound by class alone. A Router, a Relay and three PrimitiveWrapper values are resolved by class
 * plus a name string. The three PrimitiveWrapper lookups share a class, so only their names keep
 * them apart. A new presenter is returned on every call, and the flags report no scope annotation.
 */
package co.jalrovex.profiklinik.presentation.doctor;

import co.jalrovex.core.presentation.ResourceManager;
import co.jalrovex.core.presentation.SchedulersProvider;
import co.jalrovex.core.toothpick.PrimitiveWrapper;
import co.jalrovex.network.ErrorHandler;
import co.jalrovex.profiklinik.data.SpecialtyType;
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor;
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor;
import co.jalrovex.profiklinik.domain.interactor.DoctorsInteractor;
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor;

import com.jakewharton.rxrelay2.Relay;

import ru.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DoctorInfoPresenter__Factory implements Factory<DoctorInfoPresenter> {
  @SuppressWarnings("unchecked")
  @Override
  public DoctorInfoPresenter createInstance(Scope scope) {
    Scope toothpickparentscope = getTargetScope(scope);
    // Unnamed lookups take whatever binding the scope chain holds for the class itself.
    Object lparam0 = toothpickparentscope.getInstance(ChooseRelativeInteractor.class);
    Object lparam1 = toothpickparentscope.getInstance(DoctorsInteractor.class);
    Object lparam2 = toothpickparentscope.getInstance(SchedulersProvider.class);
    Object lparam3 = toothpickparentscope.getInstance(SpecialtyType.class);
    Object lparam4 = toothpickparentscope.getInstance(ResourceManager.class);
    Object lparam5 = toothpickparentscope.getInstance(ErrorHandler.class);
    Object lparam6 = toothpickparentscope.getInstance(AnalyticsInteractor.class);
    Object lparam7 = toothpickparentscope.getInstance(ProfileInteractor.class);
    // Uses the Router bound under this name, not an unnamed Router, so a scope with only an
    // unnamed Router does not satisfy this lookup.
    Object lparam8 = toothpickparentscope.getInstance(Router.class, "co.jalrovex.profiklinik.toothpick.UserFlowRouter");
    Object lparam9 = toothpickparentscope.getInstance(Relay.class, "co.jalrovex.profiklinik.toothpick.OpenHistorySubject");
    // Three PrimitiveWrapper values come from the same class, so the name strings alone decide
    // which binding reaches which constructor slot. Swapping two names here would silently swap
    // the values passed to the presenter.
    Object lparam10 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.ForTelemedicine");
    Object lparam11 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.CategoryName");
    Object lparam12 = toothpickparentscope.getInstance(PrimitiveWrapper.class, "co.jalrovex.profiklinik.toothpick.CategoryId");
    // Arguments are cast and passed in the same order as the lookups above. Argument slots 10
    // through 12 are all PrimitiveWrapper, so the compiler cannot catch a misordering among them.
    final DoctorInfoPresenter doctorinfopresenterInstance = new DoctorInfoPresenter((ChooseRelativeInteractor) lparam0
    , (DoctorsInteractor) lparam1
    , (SchedulersProvider) lparam2
    , (SpecialtyType) lparam3
    , (ResourceManager) lparam4
    , (ErrorHandler) lparam5
    , (AnalyticsInteractor) lparam6
    , (ProfileInteractor) lparam7
    , (Router) lparam8
    , (Relay) lparam9
    , (PrimitiveWrapper) lparam10
    , (PrimitiveWrapper) lparam11
    , (PrimitiveWrapper) lparam12
    );
    return doctorinfopresenterInstance;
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
