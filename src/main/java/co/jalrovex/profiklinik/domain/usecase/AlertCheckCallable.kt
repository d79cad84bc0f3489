/*
 * Returns true only when the use case's holders show a token and an Authorized PCL state, read at
 * each call.
 */
package co.jalrovex.profiklinik.domain.usecase

import co.jalrovex.core.data.PclAuthHolder

import java.util.concurrent.Callable

class AlertCheckCallable(
        private val useCase: CheckIfNeedAlertAboutMisMigrationUseCase
) : Callable<Boolean> {

    @Throws(Exception::class)
    override fun call(): Boolean {
        val token = useCase.authHolder.token
        val authState = useCase.pclAuthHolder.authState
        return token != null && authState is PclAuthHolder.AuthState.Authorized
    }
}
