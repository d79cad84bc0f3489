/*
 * Clears the auth holder once profile deletion completes.
 */
package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Action

class ProfileInteractorDeleteProfile1(private val interactor: ProfileInteractor) : Action {
    override fun run() {
        interactor.authHolder.clear()
    }
}
