/*
 * Turns the progress indicator off once the clinic update ends, whether it succeeded, failed or
 * was disposed.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

class ClinicPickedFinish(
    val presenter: ProfilePresenter
) : Action {

    override fun run() {
        presenter.viewState.showProgress(false)
    }
}
