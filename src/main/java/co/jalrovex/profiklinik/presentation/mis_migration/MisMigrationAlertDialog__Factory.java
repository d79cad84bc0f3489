/*
 * Builds a MisMigrationAlertDialog with its no-argument constructor, then runs field injection by
 * MisMigrationAlertDialog__MemberInjector using the same scope. Until inject returns, the injected
 * field is still unset, so the dialog's constructor cannot rely on it.
 */
package co.jalrovex.profiklinik.presentation.mis_migration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MisMigrationAlertDialog__Factory implements Factory<MisMigrationAlertDialog> {
  private MemberInjector<MisMigrationAlertDialog> memberInjector = new MisMigrationAlertDialog__MemberInjector();

  @Override public MisMigrationAlertDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MisMigrationAlertDialog misMigrationAlertDialog = new MisMigrationAlertDialog();
    memberInjector.inject(misMigrationAlertDialog, targetScope);
    return misMigrationAlertDialog;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
