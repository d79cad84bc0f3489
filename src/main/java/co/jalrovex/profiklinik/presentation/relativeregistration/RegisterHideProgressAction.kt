/*
 * An RxJava Action that turns off one RelativeRegistrationPresenter's registration progress;
 * RegisterShowProgressConsumer turns it on.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import io.reactivex.functions.Action

class RegisterHideProgressAction(private val presenter: RelativeRegistrationPresenter) : Action {
    @Throws(Exception::class)

    override fun run() {
            // This hides progress after success, error or disposal of the request.
            presenter.viewState.showRegistrationProgress(false)
    }
}
