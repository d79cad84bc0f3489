/*
 * Turns the progress indicator off when the clinic-list load ends.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

class LoadClinicsFinish(
    val presenter: ProfilePresenter
) : Action {

    override fun run() {
        presenter.viewState.showProgress(false)
    }
}
