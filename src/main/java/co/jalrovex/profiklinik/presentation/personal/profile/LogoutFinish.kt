/*
 * Turns the logout progress indicator off when logout ends.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

class LogoutFinish(
    val presenter: ProfilePresenter
) : Action {

    override fun run() {
        presenter.viewState.showLogoutProgress(false)
    }
}
