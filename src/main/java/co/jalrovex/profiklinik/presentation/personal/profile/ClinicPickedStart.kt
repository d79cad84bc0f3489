/*
 * Turns the progress indicator on when the clinic update is subscribed; the Disposable argument is
 * not used.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ClinicPickedStart(
    val presenter: ProfilePresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.showProgress(true)
    }
}
