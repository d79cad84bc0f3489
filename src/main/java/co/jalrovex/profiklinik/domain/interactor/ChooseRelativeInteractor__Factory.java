/*
 * Builds a ChooseRelativeInteractor for Toothpick around the ChooseRelativeRepository bound in the
 * requesting scope.
 */
package co.jalrovex.profiklinik.domain.interactor;

import co.jalrovex.profiklinik.domain.repository.ChooseRelativeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ChooseRelativeInteractor__Factory implements Factory<ChooseRelativeInteractor> {
  @Override
  public ChooseRelativeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is requested through its domain interface. ChooseRelativeDataRepository has
    // its own factory, but it reaches this point only if the scope binds it to this interface.
    ChooseRelativeRepository chooseRelativeRepository = targetScope.getInstance(ChooseRelativeRepository.class);
    return new ChooseRelativeInteractor(chooseRelativeRepository);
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
