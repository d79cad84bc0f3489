/*
 * Turns the send progress off once a code request finishes or is disposed.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import io.reactivex.functions.Action

class SendCodeHideProgressAction(private val presenter: PhoneUpdatePresenter) : Action {

    override fun run() = presenter.viewState.showCodeSendProgress(false)
}
