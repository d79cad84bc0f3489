/*
 * Turns the send progress on when the code request is subscribed; the Disposable it receives is
 * not used.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SendCodeShowProgressConsumer(
    private val presenter: PhoneUpdatePresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        presenter.viewState.showCodeSendProgress(true)
    }
}
