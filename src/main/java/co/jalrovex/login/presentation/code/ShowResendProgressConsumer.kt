/*
 * doOnSubscribe step of resendCode; shows resend progress as soon as the request is subscribed.
 */
package co.jalrovex.login.presentation.code

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShowResendProgressConsumer(private val owner: CodePresenter) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        owner.viewState.showResendProgress(true)
    }
}
