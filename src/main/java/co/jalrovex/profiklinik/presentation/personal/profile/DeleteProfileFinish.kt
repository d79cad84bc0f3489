/*
 * Turns the logout progress indicator off when profile deletion ends.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

class DeleteProfileFinish(
    val presenter: ProfilePresenter
) : Action {

    override fun run() {
        presenter.viewState.showLogoutProgress(false)
    }
}
