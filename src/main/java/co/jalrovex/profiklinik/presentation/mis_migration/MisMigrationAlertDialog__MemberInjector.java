/*
 * Fills the dialog's oldAuthHolder field with the scope's unnamed AuthHolder binding. Because the
 * assignment is direct, that field cannot be private.
 */
package co.jalrovex.profiklinik.presentation.mis_migration;

import co.jalrovex.network.AuthHolder;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MisMigrationAlertDialog__MemberInjector implements MemberInjector<MisMigrationAlertDialog> {
  @Override public void inject(MisMigrationAlertDialog target, Scope scope) {
    target.oldAuthHolder = scope.getInstance(AuthHolder.class);
  }
}
