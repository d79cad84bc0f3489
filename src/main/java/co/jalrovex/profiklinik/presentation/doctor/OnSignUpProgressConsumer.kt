/*
 * Switches the view to sign-up progress as soon as the booking request is subscribed.
 */
package co.jalrovex.profiklinik.presentation.doctor

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OnSignUpProgressConsumer(private val presenter: DoctorInfoPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.viewState.showSignUpProgress(true)
    }

}
