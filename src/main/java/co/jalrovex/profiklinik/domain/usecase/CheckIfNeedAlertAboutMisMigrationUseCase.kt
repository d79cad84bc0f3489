/*
 * Wraps AlertCheckCallable, so the holders are read when the returned Single is subscribed, not
 * when invoked.
 */
package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.network.AuthHolder

import io.reactivex.Single

class CheckIfNeedAlertAboutMisMigrationUseCase(
        val authHolder: AuthHolder,
        val pclAuthHolder: PclAuthHolder
) {

    operator fun invoke(): Single<Boolean> = Single.fromCallable(AlertCheckCallable(this))
}
