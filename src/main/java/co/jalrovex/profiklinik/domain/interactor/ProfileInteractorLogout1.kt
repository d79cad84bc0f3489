/*
 * Clears the auth holder once logout completes.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Action

class ProfileInteractorLogout1(private val interactor: ProfileInteractor) :
    Action {
    override fun run() {
        interactor.authHolder.clear()
    }
}
