/*
 * Turns the progress indicator on when the clinic-list load is subscribed.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadClinicsStart(
    val presenter: ProfilePresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.showProgress(true)
    }
}
